package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the member edit screen's views. memberListEmptyView is the binding of an included layout,
 * not a plain view.
 */
public abstract class ActivityRoomMemberEditBinding extends ViewDataBinding {
  public final MaterialButton memberEditApply;

  public final ViewMemberEditEmptyBinding memberListEmptyView;

  public final NestedScrollView memberListEmptyViewParent;

  public final ConstraintLayout memberListLayout;

  public final RecyclerView roomMemberListMemberList;

  public final Toolbar roomMemberListToolbar;

  public ActivityRoomMemberEditBinding(Object _bindingComponent, View _root,
      MaterialButton memberEditApply, ViewMemberEditEmptyBinding memberListEmptyView,
      NestedScrollView memberListEmptyViewParent, ConstraintLayout memberListLayout,
      RecyclerView roomMemberListMemberList, Toolbar roomMemberListToolbar) {
    // 1 matches the single local field id, 0, that the implementation's q() accepts.
    super(_bindingComponent, _root, 1);
    this.memberEditApply = memberEditApply;
    this.memberListEmptyView = memberListEmptyView;
    this.memberListEmptyViewParent = memberListEmptyViewParent;
    this.memberListLayout = memberListLayout;
    this.roomMemberListMemberList = roomMemberListMemberList;
    this.roomMemberListToolbar = roomMemberListToolbar;
  }

  public abstract void setViewModel();
}
