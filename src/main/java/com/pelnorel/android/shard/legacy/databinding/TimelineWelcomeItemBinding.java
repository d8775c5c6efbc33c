/*
 * Declares the welcome row, a ConstraintLayout named root holding a ComposeView, with no observed
 * local fields and no inflate method; the constructor takes the root first.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimelineWelcomeItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComposeView welcomeView;

  public TimelineWelcomeItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ComposeView welcomeView) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.welcomeView = welcomeView;
  }
}
