/*
 * Holds the image and name views of one reaction-user row for data binding; the constructor only
 * stores the views it is given, and a static block fixes NONE at zero.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogReactionUserItemBinding extends ViewDataBinding {

  public static final int NONE;

  public final ImageView image;

  public final TextView name;

  static {
    NONE = 0;
  }

  public DialogReactionUserItemBinding(View _root, ImageView image, TextView name,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.image = image;
    this.name = name;
  }
}
