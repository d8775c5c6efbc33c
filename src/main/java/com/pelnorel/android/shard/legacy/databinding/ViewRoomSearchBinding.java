/*
 * Abstract holder for the room search layout: a RelativeLayout container, the result list and an
 * included empty-search binding. It passes 1 as the observed field count, and the concrete class
 * watches the included binding's changes under local field id 0.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRoomSearchBinding extends ViewDataBinding {
    public final ViewEmptySearchBinding emptySearchBinding;
    public final RecyclerView roomSearchList;
    public final RelativeLayout roomSearchContainer;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewRoomSearchBinding(Object bindingComponent, View root, ViewEmptySearchBinding emptySearch, RecyclerView roomSearchList, RelativeLayout roomSearchContainer) {
    super(bindingComponent, root, 1);
    this.emptySearchBinding = emptySearch;
    this.roomSearchList = roomSearchList;
    this.roomSearchContainer = roomSearchContainer;
  }
}
