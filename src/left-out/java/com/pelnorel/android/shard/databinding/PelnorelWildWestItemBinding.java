/*
 * Abstract binding that exposes only its ConstraintLayout root, assigned once in the constructor,
 * and passes 0 as the first superclass argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PelnorelWildWestItemBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  public PelnorelWildWestItemBinding(Object bindingComponent, View view, ConstraintLayout root) {
    super(0, view, bindingComponent);
    this.root = root;
  }
}
