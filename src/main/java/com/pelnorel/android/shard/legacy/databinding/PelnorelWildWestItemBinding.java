/*
 * Base binding for a wild-west list item. It stores only the item's root ConstraintLayout and
 * registers no observers (zero local fields).
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PelnorelWildWestItemBinding extends ViewDataBinding {
  public final ConstraintLayout itemRoot;

  public PelnorelWildWestItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout itemRoot) {
    super(_bindingComponent, _root, 0);
    this.itemRoot = itemRoot;
  }
}
