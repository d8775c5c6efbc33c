/*
 * Holds the room member list screen's view handles, which the subclass constructor sets once from
 * its bindings array.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRoomMemberListBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a plain view; the subclass forwards passes and
   * the lifecycle owner to it.
   */
  public final ViewEmptyContactBinding emptyView;

  public final RecyclerView memberList;

  public final Toolbar roomMemberListToolbar;

  public ActivityRoomMemberListBinding(Object _bindingComponent, View _root,
      ViewEmptyContactBinding emptyView, RecyclerView memberList, Toolbar roomMemberListToolbar) {
    super(1, _root, _bindingComponent);
    this.emptyView = emptyView;
    this.memberList = memberList;
    this.roomMemberListToolbar = roomMemberListToolbar;
  }
}
