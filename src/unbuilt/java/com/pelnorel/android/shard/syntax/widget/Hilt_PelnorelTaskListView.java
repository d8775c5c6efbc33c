package com.pelnorel.android.shard.syntax.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * FrameLayout base whose generatedComponent exposes the view component for PelnorelTaskListView.
 */
public abstract class Hilt_PelnorelTaskListView extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public Hilt_PelnorelTaskListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final Object generatedComponent() {
    // Built on first request; every later call reuses the same manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  public boolean injected;
}
