/*
 * Declares the single call a component uses to inject a FileInfoDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface FileInfoDialog_GeneratedInjector {
  void injectFileInfoDialog(FileInfoDialog fileInfoDialog);
}
