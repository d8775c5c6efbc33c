/*
 * Abstract base with no view fields; its constructor only forwards the root and the component
 * upward.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCategoryBinding extends ViewDataBinding {
  public SpinnerCategoryBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }
}
