/*
 * Holds five views of an account row layout, three text views and two image views, stored in final
 * fields in constructor order. Passing 0 to the base constructor means no observable local fields
 * are tracked for this layout.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMultiAccountUserRowBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView organizationText;

  public final TextView unreadCountText;

  public final ImageView avatarImage;

  public final ImageView currentUserImage;

  public final TextView userNameText;

  static {
    ZERO = 0;
  }

  public ViewMultiAccountUserRowBinding(Object _bindingComponent, View _root,
      TextView organizationText, TextView unreadCountText,
      ImageView avatarImage, ImageView currentUserImage,
      TextView userNameText) {
    super(_bindingComponent, _root, 0);
    this.organizationText = organizationText;
    this.unreadCountText = unreadCountText;
    this.avatarImage = avatarImage;
    this.currentUserImage = currentUserImage;
    this.userNameText = userNameText;
  }
}
