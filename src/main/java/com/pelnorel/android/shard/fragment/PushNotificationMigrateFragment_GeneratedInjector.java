/*
 * Hilt_PushNotificationMigrateFragment casts its component to this during onAttach.
 */
package com.pelnorel.android.shard.fragment;

public interface PushNotificationMigrateFragment_GeneratedInjector {
  void injectMembers(PushNotificationMigrateFragment pushNotificationMigrateFragment);
}
