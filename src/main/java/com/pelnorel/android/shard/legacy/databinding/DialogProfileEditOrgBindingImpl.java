/*
 * Binds a profile edit layout whose root ConstraintLayout holds an edit text, a CwTextInputLayout
 * and a CheckedTextView. The constructor maps four slots, passes the edit text, the checked view
 * and the root to the superclass, and calls invalidateAll. The pass that follows calls
 * setFullscreenInput(editText, false), and later passes call it again only after another
 * invalidateAll.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.google.android.material.textfield.TextInputEditText;
import com.pelnorel.android.shard.view.CwTextInputLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogProfileEditOrgBindingImpl extends DialogProfileEditOrgBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at 0, and the constructor does not call invalidateAll. So setFullscreenInput first runs only
   * after an explicit invalidateAll.
   */
  public long mDirtyFlags;

  static {
    // Only slots 2 and 3 are listed here. Slots 0 and 1, the root and the edit text, come from
    // binding tags.
    sViewsWithIds.put(R.id.profile_edit_org_layout, 2);
    sViewsWithIds.put(R.id.profile_edit_org_provided, 3);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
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

  public DialogProfileEditOrgBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }
  private DialogProfileEditOrgBindingImpl(View root, Object[] bindings) {
      // Slot order differs from argument order: slots 1, 3 and 0 fill editText,
      // profileEditOrgProvided and constraintLayout.
      super(null,
              root,
              (TextInputEditText) bindings[1],
              (CheckedTextView) bindings[3],
              (ConstraintLayout) bindings[0]);
      // The input layout in slot 2 gets no field, and the cast only checks its type.
      CwTextInputLayout inputLayout2 = (CwTextInputLayout) bindings[2];
      this.mDirtyFlags = -1L;
      this.editText.setTag(null);
      this.constraintLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
}
