/*
 * Declares the single method that injects dependencies into a ConfirmPrivacyPolicyActivity.
 */
package com.pelnorel.android.shard.activity;

public interface ConfirmPrivacyPolicyActivity_GeneratedInjector {
  void inject(ConfirmPrivacyPolicyActivity confirmPrivacyPolicyActivity);
}
