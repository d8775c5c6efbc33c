/*
 * Abstract binding for a list item holding a background view, avatar and status images, a title, a
 * ConstraintLayout root, a selection view and a badge frame. Each is a final field assigned once
 * in the constructor, in parameter order, alongside a static defaultIndex fixed at 0. It passes 0
 * as the first superclass argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CwLiveItemBinding extends ViewDataBinding {

  public static final int defaultIndex;

  public final View itemBackground;

  public final ImageView avatarImage;

  public final ImageView statusImage;

  public final TextView titleText;

  public final ConstraintLayout itemRoot;

  public final View selectionView;

  public final FrameLayout badgeFrame;

  static {
    defaultIndex = 0;
  }

  public CwLiveItemBinding(Object bindingComponent, View view, View itemBackground,
      ImageView avatarImage, ImageView statusImage, TextView titleText, ConstraintLayout itemRoot,
      View selectionView, FrameLayout badgeFrame) {
    super(0, view, bindingComponent);
    this.itemBackground = itemBackground;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.itemRoot = itemRoot;
    this.selectionView = selectionView;
    this.badgeFrame = badgeFrame;
  }
}
