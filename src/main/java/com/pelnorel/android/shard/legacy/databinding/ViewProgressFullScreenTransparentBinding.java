/*
 * Abstract holder whose only field is the loading view, which is also the layout's root; it has no
 * observed fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwLoading;

public abstract class ViewProgressFullScreenTransparentBinding extends ViewDataBinding {
    public final CwLoading cwLoading;

  public ViewProgressFullScreenTransparentBinding(Object bindingComponent, View root, CwLoading containerLayout) {
    super(bindingComponent, root, 0);
    this.cwLoading = containerLayout;
  }
}
