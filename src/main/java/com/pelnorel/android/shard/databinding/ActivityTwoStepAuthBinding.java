/*
 * Abstract binding holding a screen's content FrameLayout and MaterialToolbar, both assigned once
 * in the constructor. Unlike the other bindings in this document, it calls the superclass
 * constructor with the binding component first and the count last.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityTwoStepAuthBinding extends ViewDataBinding {

  public final FrameLayout contents;

  public final MaterialToolbar toolbar;

  public ActivityTwoStepAuthBinding(Object bindingComponent, View view, FrameLayout contents,
      MaterialToolbar toolbar) {
    // The impl's onFieldChange() always returns false, which agrees with this 0.
    super(bindingComponent, view, 0);
    this.contents = contents;
    this.toolbar = toolbar;
  }
}
