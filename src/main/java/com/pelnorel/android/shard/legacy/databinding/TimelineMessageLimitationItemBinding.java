/*
 * Declares the message-limitation row, a ConstraintLayout named root holding a ComposeView, and
 * inflates it from R.layout.timeline_message_limitation_item with no observed local fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class TimelineMessageLimitationItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ComposeView limitationView;

  /**
   * Shares the name root with the inflate parameter, which is the parent ViewGroup and not this
   * field.
   */
  @NonNull
  public final ConstraintLayout root;

  public TimelineMessageLimitationItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ComposeView limitationView) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.limitationView = limitationView;
  }

  /**
   * With attachToRoot true the row is added to root immediately; otherwise root only lends layout
   * params.
   */
  public static TimelineMessageLimitationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TimelineMessageLimitationItemBinding>inflateInternal(inflater, R.layout.timeline_message_limitation_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
