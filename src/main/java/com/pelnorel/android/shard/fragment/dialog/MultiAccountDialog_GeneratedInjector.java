/*
 * Hilt injector with one method that injects a MultiAccountDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MultiAccountDialog_GeneratedInjector {
  void inject(MultiAccountDialog multiAccountDialog);
}
