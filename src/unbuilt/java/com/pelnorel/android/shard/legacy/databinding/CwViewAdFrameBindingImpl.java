package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwViewAdFrameBindingImpl extends CwViewAdFrameBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_loading, 1);
    sViewsWithIds.put(R.id.ad_area, 2);
  }

  public long mDirtyFlags;

  public CwViewAdFrameBindingImpl(Object bindingComponent, View root, FrameLayout adFrame,
      TextView adLoadingText, ConstraintLayout adArea) {
    super(bindingComponent, root, adFrame, adLoadingText, adArea);
  }

  @Override
  public final void k() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
