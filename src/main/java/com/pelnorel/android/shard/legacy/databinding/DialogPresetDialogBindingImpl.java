/*
 * Binds a dialog layout whose root LinearLayout contains a GridView, and holds no data to bind
 * into it. mapBindings fills two slots, the root at 0 and the grid at 1, and the grid goes to the
 * superclass field. invalidateAll then schedules a pass whose executeBindings only clears the
 * dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogPresetDialogBindingImpl extends DialogPresetDialogBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll sets it to 1, and each pass of
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.grid, 1);
  }

  public DialogPresetDialogBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private DialogPresetDialogBindingImpl(View root, Object[] bindings) {
    super(null, root, (GridView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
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
