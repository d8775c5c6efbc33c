package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares the requested-profile header, a ConstraintLayout named root holding a ComposeView, with
 * no observed local fields; the constructor takes the root before the ComposeView.
 */
public abstract class UserProfileRequestedHeaderBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final ComposeView requestView;

  @NonNull
  public final ConstraintLayout root;

  public UserProfileRequestedHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ComposeView requestView) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.requestView = requestView;
  }
}
