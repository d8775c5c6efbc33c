/*
 * The service component is cast to this type to inject a CwPushNotificationListenerService.
 */
package com.pelnorel.android.shard.service.pushnotification;

public interface CwPushNotificationListenerService_GeneratedInjector {
  void inject(CwPushNotificationListenerService cwPushNotificationListenerService);
}
