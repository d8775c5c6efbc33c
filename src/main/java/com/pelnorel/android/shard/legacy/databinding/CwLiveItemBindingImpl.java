/*
 * Maps the seven views of a live item into the base class's fields without binding any expression.
 * The constructor casts each slot, clears the root's marker tag and requests a first rebind, after
 * which executeBindings only clears the single dirty bit 0x1.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwLiveItemBindingImpl extends CwLiveItemBinding {

  /**
   * Slots 1 to 6 are keyed by id, and slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cw_live_item_selected_background, 1);
    sViewsWithIds.put(R.id.cw_live_item_background, 2);
    sViewsWithIds.put(R.id.cw_live_item_video_view_container, 3);
    sViewsWithIds.put(R.id.cw_live_item_image, 4);
    sViewsWithIds.put(R.id.cw_live_item_name, 5);
    sViewsWithIds.put(R.id.cw_live_item_mute, 6);
  }

  public long mDirtyFlags;

  public CwLiveItemBindingImpl(View root) {
      // Seven slots with no includes, covering the root plus the six ids above.
      this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }
  private CwLiveItemBindingImpl(View root, Object[] bindings) {
      // The view with id cw_live_item_background (slot 2) becomes cwLiveItemSelectedBackground,
      // and the one with cw_live_item_selected_background (slot 1) becomes muteView. Each cast
      // must match the layout, or construction throws ClassCastException.
      super(null,
              root,
              (View) bindings[2],
              (ImageView) bindings[4],
              (ImageView) bindings[6],
              (TextView) bindings[5],
              (ConstraintLayout) bindings[0],
              (View) bindings[1],
              (FrameLayout) bindings[3]);
      // Every bit is set until invalidateAll below narrows the flags to 0x1.
      this.mDirtyFlags = -1L;
      // Clears the marker tag that mapping used to find the root.
      this.cwLiveItemRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used, and it marks a pending rebind.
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
