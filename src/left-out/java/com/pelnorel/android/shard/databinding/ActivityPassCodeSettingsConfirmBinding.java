/*
 * Declares the passcode confirmation screen's binding, which holds a content frame and a toolbar.
 * Unlike the other bindings here, its constructor takes the root view first and the binding
 * component last.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPassCodeSettingsConfirmBinding extends ViewDataBinding {
  public final FrameLayout contents;

  public final Toolbar toolbar;

  public ActivityPassCodeSettingsConfirmBinding(View _root, FrameLayout contents, Toolbar toolbar,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.contents = contents;
    this.toolbar = toolbar;
  }
}
