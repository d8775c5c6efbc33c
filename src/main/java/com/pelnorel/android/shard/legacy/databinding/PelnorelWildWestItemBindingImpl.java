/*
 * Maps a wild-west item's root plus five child views, of which only the root becomes a field. No
 * expressions are bound, so the only state is a one-bit dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class PelnorelWildWestItemBindingImpl extends PelnorelWildWestItemBinding {

  /**
   * Slots 1 to 5 are keyed by id, and slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feature_name, 1);
    sViewsWithIds.put(R.id.feature_id, 2);
    sViewsWithIds.put(R.id.feature_status, 3);
    sViewsWithIds.put(R.id.feature_summary, 4);
    sViewsWithIds.put(R.id.feature_available, 5);
  }

  public long mDirtyFlags;

  public PelnorelWildWestItemBindingImpl(View root) {
      // Six slots with no includes, covering the root plus the five ids above.
      this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }
  private PelnorelWildWestItemBindingImpl(View root, Object[] bindings) {
      // Only the root at slot 0 reaches the base class. The child views are cast into locals
      // below.
      super(null,
              root,
              (ConstraintLayout) bindings[0]);
      // Slot 5 must be a Switch in the layout, or this cast throws ClassCastException.
      Switch switchView = (Switch) bindings[5];
      TextView textAt2 = (TextView) bindings[2];
      TextView textAt1 = (TextView) bindings[1];
      TextView textAt3 = (TextView) bindings[3];
      TextView textAt4 = (TextView) bindings[4];
      // Every bit is set until invalidateAll below narrows the flags to 0x1.
      this.mDirtyFlags = -1L;
      // Clears the marker tag that mapping used to find the root.
      this.itemRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used, and requestRebind schedules the pass that clears it.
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
