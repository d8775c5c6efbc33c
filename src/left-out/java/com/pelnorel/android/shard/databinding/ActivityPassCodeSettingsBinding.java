/*
 * Declares the passcode settings screen's binding. It holds the content container and the toolbar,
 * both passed in once by the constructor. No local fields are observed, which matches the
 * subclass's q, since that q always returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPassCodeSettingsBinding extends ViewDataBinding {
  public final FrameLayout contents;

  public final MaterialToolbar toolbar;

  public ActivityPassCodeSettingsBinding(Object _bindingComponent, View _root,
      FrameLayout contents, MaterialToolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.contents = contents;
    this.toolbar = toolbar;
  }
}
