/*
 * Concrete binding that finds the bottom-sheet list view in an inflated layout and keeps a dirty
 * flag. The layout has no variables, so a rebind only clears that flag.
 */
package com.pelnorel.android.feature.timeline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogMessageBottomSheetBindingImpl extends DialogMessageBottomSheetBinding {

  /**
   * Maps the list view's id to slot 1 of the bindings array, since slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bottom_sheet_list_view, 1);
  }

  public long mDirtyFlags;

  public DialogMessageBottomSheetBindingImpl(View root) {
    // Array size 2 holds the root in slot 0 and the list view in slot 1.
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private DialogMessageBottomSheetBindingImpl(View root, Object[] bindings) {
    super(null, root, (ListView) bindings[1]);
    // All bits start set; invalidateAll below replaces this with 1 and schedules a rebind.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only marks the binding clean, and hasPendingBindings then
      // returns false.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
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
