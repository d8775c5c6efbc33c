package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.NumberTextSwitcher;

/**
 * Declares a reaction entry with an icon, a NumberTextSwitcher and their ConstraintLayout
 * container, and passes no observed local fields; unlike its siblings it has no ZERO constant and
 * no inflate method.
 */
public abstract class TimelineReactionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NumberTextSwitcher textSwitcher;

  /**
   * Takes the icon before the container, the reverse of the field order.
   */
  public TimelineReactionItemBinding(Object _bindingComponent, View _root,
      ImageView icon, ConstraintLayout container, NumberTextSwitcher textSwitcher) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.textSwitcher = textSwitcher;
  }
}
