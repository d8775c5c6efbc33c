/*
 * Holds an image view and its enclosing relative layout for an avatar editing layout, stored once
 * by the constructor; super gets 0 observable local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProfileEditAvatarBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView avatarImage;

  public final RelativeLayout avatarContainer;

  static {
    ZERO = 0;
  }

  public ViewProfileEditAvatarBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, RelativeLayout avatarContainer) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
  }
}
