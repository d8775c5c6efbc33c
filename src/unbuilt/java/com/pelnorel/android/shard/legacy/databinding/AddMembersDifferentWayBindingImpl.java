package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class AddMembersDifferentWayBindingImpl extends AddMembersDifferentWayBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_members_different_way_title, 1);
    sViewsWithIds.put(R.id.add_members_different_way_description, 2);
    sViewsWithIds.put(R.id.add_members_different_way_invite_button, 3);
  }

  public long mDirtyFlags;

  public AddMembersDifferentWayBindingImpl(Object bindingComponent, View root,
      MaterialButton inviteButton) {
    super(bindingComponent, root, inviteButton);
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
