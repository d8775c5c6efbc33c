/*
 * Declares the single method that injects dependencies into a ContactAddActivity.
 */
package com.pelnorel.android.shard.activity;

public interface ContactAddActivity_GeneratedInjector {
  void inject(ContactAddActivity contactAddActivity);
}
