/*
 * Abstract holder with no view fields. Unlike its siblings, its constructor takes the local field
 * count first and the binding component last, then passes them to the superclass in the
 * superclass's order.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewRoomListHeaderLimitationInfoBinding extends ViewDataBinding {
  public ViewRoomListHeaderLimitationInfoBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
