/*
 * Holds the timeline screen's view references, including two ComposeViews, a RecyclerView, an
 * input view, a send button and a progress binding object. The constructor only stores each
 * argument in its same-named field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.TimelineInputView;

public abstract class ActivityTimelineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * ComposeView is the androidx view that hosts Compose UI inside a view hierarchy, and nothing
   * here sets its content.
   */
  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final TimelineInputView inputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Holds a ViewProgressFullScreenBinding object rather than a view.
   */
  @NonNull
  public final ViewProgressFullScreenBinding progressBinding;

  /**
   * Parameter order differs from field declaration order, and several parameters share a type.
   * Callers must follow this signature exactly, because swapped TextViews, LinearLayouts or
   * ComposeViews would still compile.
   */
  public ActivityTimelineBinding(Object _bindingComponent, View _root,
      LinearLayout topLayout, CoordinatorLayout coordinatorLayout, TextView firstLabel,
      FrameLayout frameLayout, TimelineInputView inputView, TextView secondLabel,
      LinearLayout bottomLayout, ViewProgressFullScreenBinding progressBinding,
      ComposeView firstComposeView, ComposeView secondComposeView, RecyclerView recyclerView,
      ImageButton sendButton, Toolbar toolbar) {
    // 1 reserves a single local field id, 0, for an observed field that a subclass may register.
    super(_bindingComponent, _root, 1);
    this.topLayout = topLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstLabel = firstLabel;
    this.frameLayout = frameLayout;
    this.inputView = inputView;
    this.secondLabel = secondLabel;
    this.bottomLayout = bottomLayout;
    this.progressBinding = progressBinding;
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }
}
