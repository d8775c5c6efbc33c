package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwLiveItemBindingImpl extends CwLiveItemBinding {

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

  public CwLiveItemBindingImpl(Object bindingComponent, View root, View selectedBackground,
      ImageView backgroundImage, ImageView liveImage, TextView liveNameText,
      ConstraintLayout cwLiveItemRoot, View muteView, FrameLayout videoViewContainer) {
    super(bindingComponent, root, selectedBackground, backgroundImage, liveImage, liveNameText,
        cwLiveItemRoot, muteView, videoViewContainer);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
