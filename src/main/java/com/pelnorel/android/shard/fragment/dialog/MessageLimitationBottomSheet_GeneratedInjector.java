/*
 * Hilt injector with one method that injects a MessageLimitationBottomSheet instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MessageLimitationBottomSheet_GeneratedInjector {
  void inject(MessageLimitationBottomSheet messageLimitationBottomSheet);
}
