/*
 * Base binding for an empty bookmark list layout. It keeps no view fields and only forwards the
 * root and the component.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyBookmarkListBinding extends ViewDataBinding {
  public ViewEmptyBookmarkListBinding(Object bindingComponent, View root) {
    super(0, root, bindingComponent);
  }
}
