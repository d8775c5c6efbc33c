/*
 * LinearLayout base that lazily builds a ViewComponentManager for this view and returns its
 * component on request. The constructor only forwards its arguments to the LinearLayout
 * constructor.
 */
package com.pelnorel.android.shard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TimelineInputView extends LinearLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public Hilt_TimelineInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The manager is created on the first call and reused after that, so every later call reads
      // from the same manager.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public boolean injected;
}
