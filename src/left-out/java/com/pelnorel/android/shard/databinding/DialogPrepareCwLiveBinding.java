/*
 * Abstract binding for a layout that exposes no view fields; it forwards the root view and
 * component to ViewDataBinding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrepareCwLiveBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public DialogPrepareCwLiveBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
