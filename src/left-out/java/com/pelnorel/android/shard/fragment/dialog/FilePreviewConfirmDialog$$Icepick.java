/*
 * Writes FilePreviewConfirmDialog's mExtension, mFileId and mPreviewUri into a Bundle and reads
 * them back, each under its field name, through one static helper built from this class's
 * qualified name.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.os.Bundle;

import b.c_2;
import b.d_2;

public class FilePreviewConfirmDialog$$Icepick<T extends FilePreviewConfirmDialog> extends d_2<T> {
  private static final c_2 helper = new c_2("com.pelnorel.android.shard.fragment.dialog.FilePreviewConfirmDialog$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle leaves the target untouched, superclass fields included; restore reads these
    // fields before super, while save writes them after super.
    if (state != null) {
      target.mExtension = helper.b(state, "mExtension");
      target.mFileId = helper.c(state, "mFileId");
      target.mPreviewUri = helper.d(state, "mPreviewUri");
      super.restore(target, state);
    }
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.a(state, "mExtension", target.mExtension);
    helper.a(state, "mFileId", target.mFileId);
    helper.a(state, "mPreviewUri", target.mPreviewUri);
  }
}
