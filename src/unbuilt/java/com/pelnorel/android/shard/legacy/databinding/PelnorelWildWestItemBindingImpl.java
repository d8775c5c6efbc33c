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
