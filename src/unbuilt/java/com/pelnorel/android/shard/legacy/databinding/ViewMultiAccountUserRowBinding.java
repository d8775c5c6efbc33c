package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row binding for one account entry: avatar, current marker, organization, unread count and user
 * name views.
 */
public abstract class ViewMultiAccountUserRowBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView currentImage;
    public final TextView organizationText;
    public final TextView unreadCountText;
    public final TextView userNameText;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewMultiAccountUserRowBinding(Object bindingComponent, View root, TextView userNameText, TextView organizationText, ImageView avatarImage, ImageView currentImage, TextView unreadCountText) {
    // Zero local fields. This binding observes nothing and only exposes its views.
    super(bindingComponent, root, 0);
    this.userNameText = userNameText;
    this.organizationText = organizationText;
    this.avatarImage = avatarImage;
    this.currentImage = currentImage;
    this.unreadCountText = unreadCountText;
  }
}
