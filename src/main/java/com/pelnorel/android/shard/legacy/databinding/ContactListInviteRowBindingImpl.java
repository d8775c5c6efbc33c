/*
 * Binds the invite row by mapping two views, the root ConstraintLayout and the ComposeView, with
 * no expressions. Its only state is a one-bit dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class ContactListInviteRowBindingImpl extends ContactListInviteRowBinding {

  /**
   * Only the ComposeView needs an id entry at slot 1, because the root is slot 0.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contact_list_invite_view, 1);
  }

  public long mDirtyFlags;

  public ContactListInviteRowBindingImpl(View root) {
      // Two slots, matching indexes 0 and 1 cast below.
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }
  private ContactListInviteRowBindingImpl(View root, Object[] bindings) {
      super(null,
              root,
              (ConstraintLayout) bindings[0],
              (ComposeView) bindings[1]);
      this.mDirtyFlags = -1L;
      // rowRoot is the root itself, so this clears the marker tag that mapping used to find it.
      this.rowRoot.setTag(null);
      setRootTag(root);
      // Sets flag 0x1 and schedules the first executeBindings.
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used. requestRebind schedules executeBindings, which clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is the whole bind step, because no view takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
