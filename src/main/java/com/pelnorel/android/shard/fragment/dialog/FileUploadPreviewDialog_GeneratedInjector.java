/*
 * Declares the single call a component uses to inject a FileUploadPreviewDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface FileUploadPreviewDialog_GeneratedInjector {
  void injectFileUploadPreviewDialog(FileUploadPreviewDialog fileUploadPreviewDialog);
}
