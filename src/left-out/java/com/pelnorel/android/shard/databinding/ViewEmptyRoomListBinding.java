/*
 * Base holder for an empty room list layout. It exposes the image and the message text as final
 * non-null fields assigned in the constructor, but not the root container.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyRoomListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  public ViewEmptyRoomListBinding(View root, ImageView image, TextView message,
      Object bindingComponent) {
    super(0, root, bindingComponent);
    this.image = image;
    this.message = message;
  }
}
