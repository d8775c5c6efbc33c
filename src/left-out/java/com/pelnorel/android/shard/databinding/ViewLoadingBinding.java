/*
 * Base holder for a loading layout whose root is a constraint layout containing four image views
 * named top, right, bottom and left. All five are final non-null fields assigned once in the
 * constructor. DEFAULT_VALUE is a public constant that the static initializer fixes at 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView topImage;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The image parameters come in the order bottom, left, root, right, top, so a subclass must pass
   * its slots in that order rather than in index order.
   */
  public ViewLoadingBinding(Object _bindingComponent, View _root, ImageView bottomImage,
      ImageView leftImage, ConstraintLayout rootLayout, ImageView rightImage, ImageView topImage) {
    super(_bindingComponent, _root, 0);
    this.bottomImage = bottomImage;
    this.leftImage = leftImage;
    this.rootLayout = rootLayout;
    this.rightImage = rightImage;
    this.topImage = topImage;
  }
}
