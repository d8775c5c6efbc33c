package com.pelnorel.android.shard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * FrameLayout base whose generatedComponent exposes the view component for CwAdView.
 */
public abstract class Hilt_CwAdView extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public Hilt_CwAdView(Context context, AttributeSet attrs, int defStyleAttr) {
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
      ((CwAdView_GeneratedInjector) generatedComponent()).inject((CwAdView) this);
    }
  }
}
