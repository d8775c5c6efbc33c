package com.pelnorel.android.shard.syntax.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * AppCompatTextView base whose generatedComponent exposes the view component for PelnorelTextView.
 */
public abstract class Hilt_PelnorelTextView extends AppCompatTextView implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public Hilt_PelnorelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Built on first request; every later call reuses the same manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public boolean injected;

  /**
   * Called from the constructor; the flag keeps a second call from injecting again. The view
   * component comes from the activity this view's context belongs to.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PelnorelTextView_GeneratedInjector) generatedComponent()).inject((PelnorelTextView) this);
    }
  }
}
