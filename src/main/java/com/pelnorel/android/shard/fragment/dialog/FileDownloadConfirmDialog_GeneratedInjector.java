/*
 * Declares the single call a component uses to inject a FileDownloadConfirmDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface FileDownloadConfirmDialog_GeneratedInjector {
  void injectFileDownloadConfirmDialog(FileDownloadConfirmDialog fileDownloadConfirmDialog);
}
