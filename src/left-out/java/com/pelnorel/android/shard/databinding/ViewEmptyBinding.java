/*
 * Base holder for an empty-state layout. It exposes the image, the message text and the scroll
 * container as final non-null fields, which are set once by the constructor. The constructor takes
 * them in the order image, scroll view, message.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollView;

  public ViewEmptyBinding(View root, ImageView image, ScrollView scrollView, TextView message,
      Object bindingComponent) {
    super(0, root, bindingComponent);
    this.image = image;
    this.message = message;
    this.scrollView = scrollView;
  }
}
