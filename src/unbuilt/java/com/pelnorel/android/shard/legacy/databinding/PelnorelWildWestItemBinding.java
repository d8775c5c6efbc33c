package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PelnorelWildWestItemBinding extends ViewDataBinding {
  public final ConstraintLayout itemRoot;

  public PelnorelWildWestItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout itemRoot) {
    super(0, _root, _bindingComponent);
    this.itemRoot = itemRoot;
  }
}
