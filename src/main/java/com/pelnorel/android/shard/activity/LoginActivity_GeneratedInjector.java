/*
 * Declares the single call that injects members into a LoginActivity.
 */
package com.pelnorel.android.shard.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
