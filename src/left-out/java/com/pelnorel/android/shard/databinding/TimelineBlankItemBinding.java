/*
 * Abstract base for a blank timeline item binding that exposes an unread line view and an unread
 * pill TextView as public final fields. The constructor sets both once.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineBlankItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View unreadLine;

  public final TextView unreadPill;

  static {
    DEFAULT_VALUE = 0;
  }

  public TimelineBlankItemBinding(Object _bindingComponent, View _root,
      View unreadLine, TextView unreadPill) {
    super(0, _root, _bindingComponent);
    this.unreadLine = unreadLine;
    this.unreadPill = unreadPill;
  }
}
