/*
 * Declares the two views of the blank timeline row and inflates that row from
 * R.layout.timeline_blank_item; a subclass finds the views and hands them to the constructor,
 * which registers no observed local fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

/**
 * Binding for the blank timeline row; it exposes only the timelineItemUnreadPill text and the unread line.
 */
public abstract class TimelineBlankItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final TextView timelineItemUnreadPill;

  @NonNull
  public final View timelineItemUnreadLine;

  public TimelineBlankItemBinding(Object _bindingComponent, View _root, View timelineItemUnreadLine,
      TextView timelineItemUnreadPill) {
    super(_bindingComponent, _root, 0);
    this.timelineItemUnreadLine = timelineItemUnreadLine;
    this.timelineItemUnreadPill = timelineItemUnreadPill;
  }

  /**
   * With attachToRoot false the new view is not added to root, which then only supplies layout
   * params; the default component from DataBindingUtil is passed through.
   */
  public static TimelineBlankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TimelineBlankItemBinding>inflateInternal(inflater, R.layout.timeline_blank_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
