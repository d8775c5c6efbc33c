/*
 * Gives IncomingCwLiveService a lazily built ServiceComponentManager and injects it once in
 * onCreate, before LifecycleService.onCreate runs.
 */
package com.pelnorel.android.shard.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IncomingCwLiveService extends LifecycleService implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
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
      // The flag is raised before inject, so a throw here is not retried on a later onCreate.
      injected = true;
      ((IncomingCwLiveService_GeneratedInjector) generatedComponent()).inject((IncomingCwLiveService) this);
    }
    // Injection comes first, so injected fields are already set when LifecycleService.onCreate
    // runs.
    super.onCreate();
  }
}
