/*
 * Holds a single loading view for a transparent full-screen progress layout, stored once; super is
 * given 0 observable local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwLoading;

public abstract class ViewProgressFullScreenTransparentBinding extends ViewDataBinding {
  public final CwLoading loadingView;

  public ViewProgressFullScreenTransparentBinding(Object _bindingComponent, View _root,
      CwLoading loadingView) {
    super(_bindingComponent, _root, 0);
    this.loadingView = loadingView;
  }
}
