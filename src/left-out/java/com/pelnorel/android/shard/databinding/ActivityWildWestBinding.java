/*
 * Abstract binding with no view fields; it passes 0 as the first superclass argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWildWestBinding extends ViewDataBinding {

  public ActivityWildWestBinding(Object bindingComponent, View view) {
    super(0, view, bindingComponent);
  }
}
