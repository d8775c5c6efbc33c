/*
 * Base binding for an empty file list layout. It keeps no view fields and passes only the root and
 * the component on.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyFileBinding extends ViewDataBinding {
  public ViewEmptyFileBinding(View root, Object bindingComponent) {
    super(0, root, bindingComponent);
  }
}
