package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

/**
 * Row binding for a timeline message. It holds the included reaction list binding as well as the
 * plain views.
 */
public abstract class TimelineItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final CwReactionListBinding cwReactionList;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout dividerWrapper;

  @NonNull
  public final ImageView edited;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final ImageView messageMoveArrow;

  @NonNull
  public final View mentionBorder;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space pillSpace;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ConstraintLayout roomWrapper;

  @NonNull
  public final View rightBorder;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final TextView time;

  @NonNull
  public final View topBorder;

  @NonNull
  public final View unreadLine;

  @NonNull
  public final TextView unreadPill;

  @NonNull
  public final LinearLayout viewLinkPreviewWrapper;

  @NonNull
  public final LinearLayout viewWrapper;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Parameter order differs from field order (dividerWrapper before date, space before pillSpace).
   * Many neighbours share a type, so a swapped argument still compiles and binds the wrong view.
   */
  public TimelineItemBinding(Object _bindingComponent, View _root, ImageView avatar,
      ImageView bookmark, View bottomBorder, ConstraintLayout dividerWrapper, TextView date,
      ImageView edited, View leftBorder, View mentionBorder, ImageView messageMoveArrow,
      TextView name, FrameLayout space, Space pillSpace, View rightBorder, TextView roomName,
      ConstraintLayout roomWrapper, TextView time, View topBorder, View unreadLine,
      TextView unreadPill, LinearLayout viewLinkPreviewWrapper,
      CwReactionListBinding cwReactionList, LinearLayout viewWrapper, ConstraintLayout wrapper) {
    // One local field: the included cwReactionList, observed at local field id 0 by onFieldChange() in the
    // implementation.
    super(_bindingComponent, _root, 1);
    this.avatar = avatar;
    this.bookmark = bookmark;
    this.bottomBorder = bottomBorder;
    this.dividerWrapper = dividerWrapper;
    this.date = date;
    this.edited = edited;
    this.leftBorder = leftBorder;
    this.mentionBorder = mentionBorder;
    this.messageMoveArrow = messageMoveArrow;
    this.name = name;
    this.space = space;
    this.pillSpace = pillSpace;
    this.rightBorder = rightBorder;
    this.roomName = roomName;
    this.roomWrapper = roomWrapper;
    this.time = time;
    this.topBorder = topBorder;
    this.unreadLine = unreadLine;
    this.unreadPill = unreadPill;
    this.viewLinkPreviewWrapper = viewLinkPreviewWrapper;
    // Set like the views, but this is a child binding, not a view.
    this.cwReactionList = cwReactionList;
    this.viewWrapper = viewWrapper;
    this.wrapper = wrapper;
  }

  public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TimelineItemBinding>inflateInternal(inflater, R.layout.timeline_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
