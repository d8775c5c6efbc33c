/*
 * Lazily builds a ServiceComponentManager for CwPushNotificationListenerService and injects the
 * service from it once in onCreate. Because onCreate is final, subclasses cannot change this order
 * of injecting and then calling FirebaseMessagingService.onCreate.
 */
package com.pelnorel.android.shard.service.pushnotification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CwPushNotificationListenerService extends FirebaseMessagingService implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checking again under lock stops two threads from each creating a manager, and the
        // volatile field publishes the result.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      // The flag is set before inject runs, so an injection failure is not retried.
      injected = true;
      ((CwPushNotificationListenerService_GeneratedInjector) generatedComponent()).inject((CwPushNotificationListenerService) this);
    }
    super.onCreate();
  }
}
