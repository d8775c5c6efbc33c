/*
 * Gives the room list screen's code typed access to its two swipe-refresh layouts, its list and
 * three included layouts; the constructor stores each in a public final field. The included
 * layouts arrive as their own binding objects, not as views, so their child views are reached
 * through those fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.RoomListSwipeRefreshLayout;

/**
 * Holds the room list screen's views and its three included layouts; FragmentRoomListBindingImpl
 * sets every field once, in its constructor.
 */
public abstract class FragmentRoomListBinding extends ViewDataBinding {
  public final RoomListSwipeRefreshLayout roomListEmptySwipeRefreshLayout;

  public final ViewEmptyRoomListBinding emptyRoomList;

  public final RoomListSwipeRefreshLayout roomListSwipeRefreshLayout;

  public final RecyclerView roomListView;

  /**
   * limitedHeader and emptyLimitedHeader share one binding type, so the same header layout is
   * included twice, once per field.
   */
  public final ViewRoomListHeaderLimitationInfoBinding limitedHeader;

  public final ViewRoomListHeaderLimitationInfoBinding emptyLimitedHeader;

  public FragmentRoomListBinding(Object _bindingComponent, View _root,
      RoomListSwipeRefreshLayout roomListEmptySwipeRefreshLayout,
      ViewEmptyRoomListBinding emptyRoomList,
      RoomListSwipeRefreshLayout roomListSwipeRefreshLayout, RecyclerView roomListView,
      ViewRoomListHeaderLimitationInfoBinding limitedHeader,
      ViewRoomListHeaderLimitationInfoBinding emptyLimitedHeader) {
    // 3 matches the three included layouts the Impl's onFieldChange() handles.
    super(_bindingComponent, _root, 3);
    this.roomListEmptySwipeRefreshLayout = roomListEmptySwipeRefreshLayout;
    this.emptyRoomList = emptyRoomList;
    this.roomListSwipeRefreshLayout = roomListSwipeRefreshLayout;
    this.roomListView = roomListView;
    this.limitedHeader = limitedHeader;
    this.emptyLimitedHeader = emptyLimitedHeader;
  }
}
