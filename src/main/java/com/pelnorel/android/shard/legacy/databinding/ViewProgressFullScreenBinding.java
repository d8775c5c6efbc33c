/*
 * Abstract holder for a full-screen progress view: a loading view and the FrameLayout around it.
 * It has no observed fields, and instances come from a concrete subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwLoading;

public abstract class ViewProgressFullScreenBinding extends ViewDataBinding {
    public final CwLoading progressFullScreenLoadingImage;
    public final FrameLayout progressContainer;

  /**
   * The loading view arrives under the parameter name containerLayout and is stored as progressFullScreenLoadingImage.
   */
  public ViewProgressFullScreenBinding(Object bindingComponent, View root, CwLoading containerLayout, FrameLayout progressContainer) {
    // 0 observed fields, so this holder never reacts to observable changes itself.
    super(bindingComponent, root, 0);
    this.progressFullScreenLoadingImage = containerLayout;
    this.progressContainer = progressContainer;
  }
}
