/*
 * Declares the single method that injects dependencies into a ChangeAccountErrorActivity.
 */
package com.pelnorel.android.shard.activity;

public interface ChangeAccountErrorActivity_GeneratedInjector {
  void inject(ChangeAccountErrorActivity changeAccountErrorActivity);
}
