package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the member edit screen's views. emptyView is the binding of an included layout,
 * not a plain view.
 */
public abstract class ActivityRoomMemberEditBinding extends ViewDataBinding {
  public final MaterialButton memberEditApply;

  public final ViewMemberEditEmptyBinding emptyView;

  public final NestedScrollView memberEditEmptyViewGroup;

  public final ConstraintLayout memberListLayout;

  public final RecyclerView memberEditRecyclerView;

  public final Toolbar toolbar;

  public ActivityRoomMemberEditBinding(Object _bindingComponent, View _root,
      MaterialButton memberEditApply, ViewMemberEditEmptyBinding emptyView,
      NestedScrollView memberEditEmptyViewGroup, ConstraintLayout memberListLayout,
      RecyclerView memberEditRecyclerView, Toolbar toolbar) {
    // 1 matches the single local field id, 0, that the implementation's onFieldChange() accepts.
    super(_bindingComponent, _root, 1);
    this.memberEditApply = memberEditApply;
    this.emptyView = emptyView;
    this.memberEditEmptyViewGroup = memberEditEmptyViewGroup;
    this.memberListLayout = memberListLayout;
    this.memberEditRecyclerView = memberEditRecyclerView;
    this.toolbar = toolbar;
  }

}
