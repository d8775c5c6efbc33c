package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogReactionMenuItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView icon;

  public final TextView text;

  static {
    NONE = 0;
  }

  public DialogReactionMenuItemBinding(View _rootNode, ImageView icon, TextView text,
      Object bindingComponent) {
    super(bindingComponent, _rootNode, 0);
    this.icon = icon;
    this.text = text;
  }
}
