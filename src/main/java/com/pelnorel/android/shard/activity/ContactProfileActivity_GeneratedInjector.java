/*
 * Declares the single method that injects dependencies into a ContactProfileActivity.
 */
package com.pelnorel.android.shard.activity;

public interface ContactProfileActivity_GeneratedInjector {
  void inject(ContactProfileActivity contactProfileActivity);
}
