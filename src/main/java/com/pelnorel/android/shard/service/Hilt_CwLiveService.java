/*
 * Gives CwLiveService a lazily built ServiceComponentManager and injects the service from it once
 * in onCreate, before Service.onCreate runs.
 */
package com.pelnorel.android.shard.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CwLiveService extends Service implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second null check under lock stops two threads from each building a manager, and
        // volatile makes the one that is built visible.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before inject, so a failed injection is not retried.
      injected = true;
      ((CwLiveService_GeneratedInjector) generatedComponent()).inject((CwLiveService) this);
    }
    super.onCreate();
  }
}
