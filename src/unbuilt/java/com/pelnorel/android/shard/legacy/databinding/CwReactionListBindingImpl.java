package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwReactionListBindingImpl extends CwReactionListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  static {
    sIncludes.a(
        0, new int[] {1}, new int[] {R.layout.timeline_reaction_user_list_item},
        new String[] {"timeline_reaction_user_list_item"});
  }

  public long mDirtyFlags;

  public CwReactionListBindingImpl(Object bindingComponent, View root,
      TimelineReactionUserListItemBinding userListItem, FlexboxLayout reactionFlexbox) {
    super(bindingComponent, root, userListItem, reactionFlexbox);
  }

  @Override
  public final void k() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    userListItem.k();
    p();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (userListItem.i()) {
      return true;
    }
    return false;
  }

  @Override
  public final void r(LifecycleOwner lifecycleOwner) {
    super.r(lifecycleOwner);
    userListItem.r(lifecycleOwner);
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserListItem((TimelineReactionUserListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserListItem(TimelineReactionUserListItemBinding UserListItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    userListItem.d();
  }
}
