/*
 * Base binding for the room-selection dialog. It holds the included empty-search binding, the
 * recycler view, the toolbar, the LinearLayout container, and a viewModel field that the abstract
 * setViewModel is declared to assign.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel;

public abstract class DialogSelectRoomBinding extends ViewDataBinding {

  public SelectRoomDialogViewModel viewModel;

  public final ViewEmptySearchBinding emptySearch;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final LinearLayout container;

  public DialogSelectRoomBinding(Object _bindingComponent, View _root,
      ViewEmptySearchBinding emptySearch, RecyclerView recyclerView, Toolbar toolbar,
      LinearLayout container) {
    // The 2 matches the two local field ids, 0 and 1, that DialogSelectRoomBindingImpl.q accepts.
    super(2, _root, _bindingComponent);
    this.emptySearch = emptySearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.container = container;
  }

  public abstract void setViewModel(SelectRoomDialogViewModel viewModel);
}
