/*
 * Abstract holder for the editable avatar view: an ImageView and its RelativeLayout container. It
 * has no observed fields and no inflate helper, so instances come from a concrete subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProfileEditAvatarBinding extends ViewDataBinding {
    public final ImageView editAvatarImage;
    public final RelativeLayout editAvatarContainer;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewProfileEditAvatarBinding(Object bindingComponent, View root, ImageView editAvatarImage, RelativeLayout editAvatarContainer) {
    super(bindingComponent, root, 0);
    this.editAvatarImage = editAvatarImage;
    this.editAvatarContainer = editAvatarContainer;
  }
}
