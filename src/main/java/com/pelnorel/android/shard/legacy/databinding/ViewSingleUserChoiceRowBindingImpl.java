/*
 * Binds a user-choice row layout that carries no bound expressions. The public constructor maps
 * the row's views by id into a five-slot array, hands slots 1 to 4 to the base fields, clears the
 * root's tag and calls invalidateAll(). The only state kept afterwards is the dirty flag that
 * hasPendingBindings() reports.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

/**
 * This row has no bound expressions, so executeBindings() only clears the dirty bits and onFieldChange() always returns
 * false.
 */
public class ViewSingleUserChoiceRowBindingImpl extends ViewSingleUserChoiceRowBinding {

  /**
   * Id-to-slot table read by mapBindings(). Slots 1 to 4 become avatar, name, organization and
   * radio, and slot 0 is cast to the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.view_single_user_choice_avatar, 1);
    sViewsWithIds.put(R.id.view_single_user_choice_name, 2);
    sViewsWithIds.put(R.id.view_single_user_choice_organization, 3);
    sViewsWithIds.put(R.id.view_single_user_choice_radio, 4);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Reads the flag under the same lock that executeBindings() and invalidateAll() take.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag here. Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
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

  public ViewSingleUserChoiceRowBindingImpl(View root) {
      // 5 is the array size: slot 0 plus the four ids in sViewsWithIds, with no included layouts.
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }
  private ViewSingleUserChoiceRowBindingImpl(View root, Object[] bindings) {
      super(null,
              root,
              (ImageView) bindings[1],
              (TextView) bindings[2],
              (TextView) bindings[3],
              (RadioButton) bindings[4]);
      // invalidateAll() below overwrites this with 0x1, so a rebind is pending once construction
      // ends.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }
}
