/*
 * Declares the view and included-binding fields of a timeline message row and inflates the row
 * from R.layout.timeline_item. A subclass looks up the views and passes them to the constructor,
 * which assigns each argument to its field by name. The one nested binding,
 * timelineItemViewReaction, is the row's single observed local field, which is why the constructor
 * reports a count of 1; the other instance fields are view references. Field order, parameter
 * order and slot order in the subclass all differ, so changes must match arguments by type and
 * name, not by position.
 */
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

public abstract class TimelineItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ImageView timelineItemAvatar;

  @NonNull
  public final ImageView timelineItemBookmark;

  @NonNull
  public final View timelineItemBottomBorder;

  /**
   * A nested binding rather than a view; the subclass keeps it in step through
   * setContainedBinding, invalidateAll, hasPendingBindings and setLifecycleOwner.
   */
  @NonNull
  public final CwReactionListBinding timelineItemViewReaction;

  @NonNull
  public final TextView timelineItemDate;

  /**
   * Filled from slot 1 in the subclass, the view that hosts the included reaction list.
   */
  @NonNull
  public final ConstraintLayout timelineItemBackground;

  @NonNull
  public final ImageView timelineItemEdited;

  @NonNull
  public final View timelineItemLeftBorder;

  @NonNull
  public final ImageView timelineItemMessageMoveArrow;

  @NonNull
  public final View timelineItemMentionBorder;

  @NonNull
  public final TextView timelineItemName;

  @NonNull
  public final Space timelineItemPillSpace;

  @NonNull
  public final TextView timelineItemRoomName;

  @NonNull
  public final ConstraintLayout timelineItemRoomWrapper;

  @NonNull
  public final View timelineItemRightBorder;

  /**
   * The row's outermost view; the subclass fills it from slot 0.
   */
  @NonNull
  public final FrameLayout timelineItemContainer;

  @NonNull
  public final TextView timelineItemTime;

  @NonNull
  public final View timelineItemTopBorder;

  @NonNull
  public final View timelineItemUnreadLine;

  @NonNull
  public final TextView timelineItemUnreadPill;

  @NonNull
  public final LinearLayout timelineItemViewLinkPreviewWrapper;

  @NonNull
  public final LinearLayout timelineItemViewWrapper;

  /**
   * Filled from the view with id timeline_item_wrapper, not from the root.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Parameter order differs from field order (timelineItemBackground before timelineItemDate, timelineItemContainer before timelineItemPillSpace).
   * Many neighbours share a type, so a swapped argument still compiles and binds the wrong view.
   */
  public TimelineItemBinding(Object _bindingComponent, View _root, ImageView timelineItemAvatar,
      ImageView timelineItemBookmark, View timelineItemBottomBorder, ConstraintLayout timelineItemBackground, TextView timelineItemDate,
      ImageView timelineItemEdited, View timelineItemLeftBorder, View timelineItemMentionBorder, ImageView timelineItemMessageMoveArrow,
      TextView timelineItemName, FrameLayout timelineItemContainer, Space timelineItemPillSpace, View timelineItemRightBorder, TextView timelineItemRoomName,
      ConstraintLayout timelineItemRoomWrapper, TextView timelineItemTime, View timelineItemTopBorder, View timelineItemUnreadLine,
      TextView timelineItemUnreadPill, LinearLayout timelineItemViewLinkPreviewWrapper,
      CwReactionListBinding timelineItemViewReaction, LinearLayout timelineItemViewWrapper, ConstraintLayout wrapper) {
    // One local field: the included timelineItemViewReaction, observed at local field id 0 by onFieldChange() in the
    // implementation.
    super(_bindingComponent, _root, 1);
    // Each assignment matches field to parameter by name, so field declaration order has no
    // effect; only the caller's argument order decides which view goes where.
    this.timelineItemAvatar = timelineItemAvatar;
    this.timelineItemBookmark = timelineItemBookmark;
    this.timelineItemBottomBorder = timelineItemBottomBorder;
    this.timelineItemBackground = timelineItemBackground;
    this.timelineItemDate = timelineItemDate;
    this.timelineItemEdited = timelineItemEdited;
    this.timelineItemLeftBorder = timelineItemLeftBorder;
    this.timelineItemMentionBorder = timelineItemMentionBorder;
    this.timelineItemMessageMoveArrow = timelineItemMessageMoveArrow;
    this.timelineItemName = timelineItemName;
    this.timelineItemContainer = timelineItemContainer;
    this.timelineItemPillSpace = timelineItemPillSpace;
    this.timelineItemRightBorder = timelineItemRightBorder;
    this.timelineItemRoomName = timelineItemRoomName;
    this.timelineItemRoomWrapper = timelineItemRoomWrapper;
    this.timelineItemTime = timelineItemTime;
    this.timelineItemTopBorder = timelineItemTopBorder;
    this.timelineItemUnreadLine = timelineItemUnreadLine;
    this.timelineItemUnreadPill = timelineItemUnreadPill;
    this.timelineItemViewLinkPreviewWrapper = timelineItemViewLinkPreviewWrapper;
    this.timelineItemViewReaction = timelineItemViewReaction;
    this.timelineItemViewWrapper = timelineItemViewWrapper;
    this.wrapper = wrapper;
  }

  /**
   * With attachToRoot true the row is added to root at once; otherwise root only lends layout
   * params, and the default component from DataBindingUtil is passed through.
   */
  public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TimelineItemBinding>inflateInternal(inflater, R.layout.timeline_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
