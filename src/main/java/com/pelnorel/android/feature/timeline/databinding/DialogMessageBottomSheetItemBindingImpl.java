/*
 * Concrete row binding that takes the icon and action views out of an inflated row layout by id
 * and keeps a dirty flag. It has no variables, so a rebind just resets the flag to 0.
 */
package com.pelnorel.android.feature.timeline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogMessageBottomSheetItemBindingImpl extends DialogMessageBottomSheetItemBinding {

  /**
   * Icon maps to slot 1 and action text to slot 2, while slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.message_bottom_sheet_item_icon, 1);
    sViewsWithIds.put(R.id.message_bottom_sheet_item_action, 2);
  }

  public long mDirtyFlags;

  public DialogMessageBottomSheetItemBindingImpl(View root) {
    // Size 3 holds the root plus the two mapped views.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private DialogMessageBottomSheetItemBindingImpl(View root, Object[] bindings) {
    // Slot 1 goes to the icon parameter and slot 2 to the action parameter, which matches the
    // superclass's icon-then-action order.
    super(root, (ImageView) bindings[1], (TextView) bindings[2], null);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so a rebind stays pending until executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
    // Any variable id is accepted: true is returned and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
