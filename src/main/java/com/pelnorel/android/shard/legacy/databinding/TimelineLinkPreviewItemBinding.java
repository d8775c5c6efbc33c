package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one link preview card: favicon, main linkPreviewIcImage, fallback icon linkPreviewIcImage, title and url.
 */
public abstract class TimelineLinkPreviewItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final ImageView linkPreviewImage;

  @NonNull
  public final ImageView linkPreviewIcImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  /**
   * linkPreviewIcImage and linkPreviewImage are both ImageView and sit next to each other, so swapping them compiles
   * silently.
   */
  public TimelineLinkPreviewItemBinding(Object _bindingComponent, View _root,
      ImageView favicon, ImageView linkPreviewIcImage, ImageView linkPreviewImage, TextView title,
      TextView url) {
    // No local fields, so the five views are the whole state.
    super(_bindingComponent, _root, 0);
    this.favicon = favicon;
    this.linkPreviewIcImage = linkPreviewIcImage;
    this.linkPreviewImage = linkPreviewImage;
    this.title = title;
    this.url = url;
  }
}
