/*
 * Declares the single method that injects dependencies into a DeleteAccountActivity.
 */
package com.pelnorel.android.shard.activity;

public interface DeleteAccountActivity_GeneratedInjector {
  void inject(DeleteAccountActivity deleteAccountActivity);
}
