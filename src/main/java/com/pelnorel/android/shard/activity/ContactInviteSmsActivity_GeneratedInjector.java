/*
 * Declares the single method that injects dependencies into a ContactInviteSmsActivity.
 */
package com.pelnorel.android.shard.activity;

public interface ContactInviteSmsActivity_GeneratedInjector {
  void inject(ContactInviteSmsActivity contactInviteSmsActivity);
}
