/*
 * Abstract binding that keeps a timeline screen's views as final public fields, each assigned once
 * in the constructor in the order the subclass passes them. One field holds the binding of an
 * included full-screen progress layout rather than a plain view. The constructor passes 1 as the
 * first superclass argument, where ActivityWildWestBinding, which has no included layout, passes
 * 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.TimelineInputView;

public abstract class ActivityTimelineBinding extends ViewDataBinding {

  public final LinearLayout contentsLayout;

  public final CoordinatorLayout coordinator;

  public final TextView dateText;

  public final FrameLayout inputKeyboardView;

  public final TimelineInputView inputView;

  public final TextView memberRequest;

  /**
   * LinearLayout that ActivityTimelineBindingImpl reads from slot 0, the layout root.
   */
  public final LinearLayout root;

  /**
   * ActivityTimelineBindingImpl reads this from slot 2 and forwards its e(), l(), n() and u()
   * calls through it.
   */
  public final ViewProgressFullScreenBinding progressBinding;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ActivityTimelineBinding(Object bindingComponent, View view, LinearLayout contentsLayout,
      CoordinatorLayout coordinator, TextView dateText, FrameLayout inputKeyboardView,
      TimelineInputView inputView, TextView memberRequest, LinearLayout root,
      ViewProgressFullScreenBinding progressBinding, RecyclerView recyclerView, Toolbar toolbar) {
    super(1, view, bindingComponent);
    this.contentsLayout = contentsLayout;
    this.coordinator = coordinator;
    this.dateText = dateText;
    this.inputKeyboardView = inputKeyboardView;
    this.inputView = inputView;
    this.memberRequest = memberRequest;
    this.root = root;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
