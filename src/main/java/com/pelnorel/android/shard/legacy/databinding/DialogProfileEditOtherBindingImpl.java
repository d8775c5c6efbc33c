/*
 * Binds a layout whose root ScrollView holds a CwTextInputLayout around a TextInputEditText. The
 * constructor maps three slots, hands the edit text and the input layout to the superclass, clears
 * binding tags and calls invalidateAll. The pass that follows calls setFullscreenInput(editText,
 * false), and later passes skip it unless invalidateAll runs again.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class DialogProfileEditOtherBindingImpl extends DialogProfileEditOtherBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Only the input layout needs an id. The root in slot 0 and the edit text in slot 1 come from
    // binding tags.
    sViewsWithIds.put(R.id.profile_edit_other_layout, 2);
  }

  public DialogProfileEditOtherBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private DialogProfileEditOtherBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextInputEditText) bindings[1], (CwTextInputLayout) bindings[2]);
    ((ScrollView) bindings[0]).setTag(null);
    this.editText.setTag(null);
    setRootTag(root);
    // invalidateAll comes after the fields are assigned. Its bit 1 makes the first pass call
    // setFullscreenInput on editText.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under one lock, so a bit that invalidateAll sets on another
    // thread lands either in this pass or in the next.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 1L) != 0L) {
      EditTextExtKt.setFullscreenInput(editText, false);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
