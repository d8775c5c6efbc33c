package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPresetIconItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView iconView;

  static {
    // NONE is assigned only in this block and is always 0.
    NONE = 0;
  }

  public DialogPresetIconItemBinding(Object bindingComponent, View root, ImageView iconView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
  }
}
