/*
 * Declares the single call that injects members into a RegisterActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
