/*
 * Hilt injector with one method that injects a ReDownloadConfirmDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ReDownloadConfirmDialog_GeneratedInjector {
  void inject(ReDownloadConfirmDialog reDownloadConfirmDialog);
}
