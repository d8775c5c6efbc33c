/*
 * Writes ProgressDialogFragment's mCancelable, mDialogMessage and mTargetRequestCode into a Bundle
 * and reads them back, each under its field name, through one static helper built from this
 * class's qualified name.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.os.Bundle;

import b.c_2;
import b.d_2;

public class ProgressDialogFragment$$Icepick<T extends ProgressDialogFragment> extends d_2<T> {
  private static final c_2 helper = new c_2("com.pelnorel.android.shard.fragment.dialog.ProgressDialogFragment$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle restores nothing, superclass fields included; restore reads these fields
    // before super, while save writes them after super.
    if (state != null) {
      target.mCancelable = helper.a(state, "mCancelable");
      target.mDialogMessage = helper.d(state, "mDialogMessage");
      target.mTargetRequestCode = helper.b(state, "mTargetRequestCode");
      super.restore(target, state);
    }
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.a(state, "mCancelable", target.mCancelable);
    helper.a(state, "mDialogMessage", target.mDialogMessage);
    helper.a(state, "mTargetRequestCode", target.mTargetRequestCode);
  }
}
