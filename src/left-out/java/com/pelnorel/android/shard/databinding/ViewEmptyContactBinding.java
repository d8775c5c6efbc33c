/*
 * Base holder for an empty contact layout. It exposes the scroll container, the image and the
 * message as final non-null fields, all set in the constructor, which takes them in the order
 * image, scroll view, message.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyContactBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  public ViewEmptyContactBinding(View root, ImageView image, ScrollView scrollView, TextView message,
      Object bindingComponent) {
    super(0, root, bindingComponent);
    this.scrollView = scrollView;
    this.image = image;
    this.message = message;
  }
}
