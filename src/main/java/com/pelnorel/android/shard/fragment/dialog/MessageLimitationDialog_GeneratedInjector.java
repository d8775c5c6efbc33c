/*
 * Hilt injector with one method that injects a MessageLimitationDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MessageLimitationDialog_GeneratedInjector {
  void inject(MessageLimitationDialog messageLimitationDialog);
}
