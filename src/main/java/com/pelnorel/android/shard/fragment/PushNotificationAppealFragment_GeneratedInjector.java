/*
 * Cast target for the component during onAttach injection in Hilt_PushNotificationAppealFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface PushNotificationAppealFragment_GeneratedInjector {
  void injectMembers(PushNotificationAppealFragment pushNotificationAppealFragment);
}
