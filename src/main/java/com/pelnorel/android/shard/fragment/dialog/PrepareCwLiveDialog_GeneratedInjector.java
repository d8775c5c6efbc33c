/*
 * Hilt injector with one method that injects a PrepareCwLiveDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface PrepareCwLiveDialog_GeneratedInjector {
  void inject(PrepareCwLiveDialog prepareCwLiveDialog);
}
