/*
 * Holds a loading view and the frame layout around it for a full-screen progress layout; both are
 * stored once, and super is told there are no observable local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwLoading;

public abstract class ViewProgressFullScreenBinding extends ViewDataBinding {
  public final CwLoading loadingView;

  public final FrameLayout progressContainer;

  public ViewProgressFullScreenBinding(Object _bindingComponent, View _root,
      CwLoading loadingView, FrameLayout progressContainer) {
    super(_bindingComponent, _root, 0);
    this.loadingView = loadingView;
    this.progressContainer = progressContainer;
  }
}
