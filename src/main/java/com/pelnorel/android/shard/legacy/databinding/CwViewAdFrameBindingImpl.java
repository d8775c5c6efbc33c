/*
 * Maps the ad frame's three views into the base class's fields without binding any expression. The
 * constructor casts the slots, clears the root's marker tag and requests a first rebind, after
 * which executeBindings only clears the single dirty bit 0x1.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwViewAdFrameBindingImpl extends CwViewAdFrameBinding {

  /**
   * Slots 1 and 2 are keyed by id, and slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_loading, 1);
    sViewsWithIds.put(R.id.ad_area, 2);
  }

  public long mDirtyFlags;

  public CwViewAdFrameBindingImpl(View root) {
      // Three slots with no includes, covering the root plus the two ids above.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }
  private CwViewAdFrameBindingImpl(View root, Object[] bindings) {
      // Slot 2 is the FrameLayout area, slot 1 the loading text and slot 0 the root. A cast that
      // does not match the layout throws ClassCastException.
      super(null,
              root,
              (FrameLayout) bindings[2],
              (TextView) bindings[1],
              (ConstraintLayout) bindings[0]);
      // Every bit is set until invalidateAll below narrows the flags to 0x1.
      this.mDirtyFlags = -1L;
      // Clears the marker tag that mapping used to find the root.
      this.adFrame.setTag(null);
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
    // Clearing the flag is the whole bind step, so hasPendingBindings becomes false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
