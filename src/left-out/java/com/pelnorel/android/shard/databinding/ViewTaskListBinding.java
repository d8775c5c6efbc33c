/*
 * Holds the views of a list screen, which are a RecyclerView inside a FrameLayout plus two
 * included bindings for the empty state and a full-screen progress view, for a subclass that wires
 * them up.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTaskListBinding extends ViewDataBinding {

  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final ViewEmptyBinding emptyBinding;

  public final ViewProgressFullScreenBinding progressBinding;

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;

  public ViewTaskListBinding(Object _bindingComponent, View _root,
      ViewEmptyBinding emptyBinding, ViewProgressFullScreenBinding progressBinding,
      RecyclerView recyclerView, FrameLayout frameLayout) {
    // The 2 reserves two local observer slots, which the subclass uses for the progress binding
    // (0) and the empty binding (1).
    super(2, _root, _bindingComponent);
    this.emptyBinding = emptyBinding;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }
}
