package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class PelnorelWildWestItemBindingImpl extends PelnorelWildWestItemBinding {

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

  public PelnorelWildWestItemBindingImpl(Object bindingComponent, View root,
      ConstraintLayout itemRoot) {
    super(bindingComponent, root, itemRoot);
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
