/*
 * Abstract binding for an item layout exposing one ImageView as icon; the final field is set once
 * from the constructor argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPresetIconItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView icon;

  static {
    NONE = 0;
  }

  public DialogPresetIconItemBinding(Object _bindingComponent, View _root, ImageView icon) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
  }
}
