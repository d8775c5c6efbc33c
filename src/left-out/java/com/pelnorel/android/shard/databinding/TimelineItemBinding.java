/*
 * Abstract base for a timeline item binding that holds twenty-three public final instance fields.
 * They are image, text and plain views, several ConstraintLayout and LinearLayout containers, a
 * Space and a nested CwReactionListBinding. The constructor stores each argument once in the field
 * of the same name. It passes 1 as the first argument of its super call.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class TimelineItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView avatar;

  public final ImageView statusIcon;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final TextView nameView;

  public final ImageView iconView;

  public final View spacer;

  public final View highlightView;

  public final ImageView reactionIcon;

  public final TextView dateView;

  public final FrameLayout frameLayout;

  /**
   * Space is the androidx.legacy widget type, so the view supplied here must be of that class.
   */
  public final Space space;

  public final View footerDivider;

  public final TextView bodyView;

  public final ConstraintLayout bodyLayout;

  public final TextView countView;

  public final View readMarker;

  public final View selectionMarker;

  public final TextView timeView;

  public final LinearLayout reactionContainer;

  /**
   * Unlike the other fields this is a binding object, not a view, so its views are reached through
   * its own fields.
   */
  public final CwReactionListBinding reactionListBinding;

  public final LinearLayout footerLayout;

  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The twenty-three view arguments must come in exactly this order. A subclass passing its mapped
   * slots in any other order would store views under the wrong names.
   */
  public TimelineItemBinding(Object _bindingComponent, View _root,
      ImageView avatar, ImageView statusIcon, View divider, ConstraintLayout contentLayout,
      TextView nameView, ImageView iconView, View spacer, View highlightView,
      ImageView reactionIcon, TextView dateView, FrameLayout frameLayout, Space space,
      View footerDivider, TextView bodyView, ConstraintLayout bodyLayout, TextView countView,
      View readMarker, View selectionMarker, TextView timeView, LinearLayout reactionContainer,
      CwReactionListBinding reactionListBinding, LinearLayout footerLayout,
      ConstraintLayout rootLayout) {
    // This base passes 1 as the first super argument, where the other row bindings here pass 0.
    super(1, _root, _bindingComponent);
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.iconView = iconView;
    this.spacer = spacer;
    this.highlightView = highlightView;
    this.reactionIcon = reactionIcon;
    this.dateView = dateView;
    this.frameLayout = frameLayout;
    this.space = space;
    this.footerDivider = footerDivider;
    this.bodyView = bodyView;
    this.bodyLayout = bodyLayout;
    this.countView = countView;
    this.readMarker = readMarker;
    this.selectionMarker = selectionMarker;
    this.timeView = timeView;
    this.reactionContainer = reactionContainer;
    this.reactionListBinding = reactionListBinding;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
  }
}
