/*
 * Declares the task list's views: a RecyclerView, its FrameLayout container and two included
 * bindings for the empty and progress states.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTaskListBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ViewEmptyBinding emptyView;

  public final ViewProgressFullScreenBinding progressView;

  public final RecyclerView recyclerView;

  public final FrameLayout container;

  static {
    ZERO = 0;
  }

  public ViewTaskListBinding(Object _bindingComponent, View _root,
      ViewEmptyBinding emptyView, ViewProgressFullScreenBinding progressView,
      RecyclerView recyclerView, FrameLayout container) {
    // 2 observed fields, one for each include, matching the two cases in the subclass's
    // onFieldChange().
    super(_bindingComponent, _root, 2);
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
