package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base with no view fields; its constructor takes the local field count first and hands
 * the arguments to the base in reverse order.
 */
public abstract class TimelineReactionUserListItemBinding extends ViewDataBinding {
  public TimelineReactionUserListItemBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
