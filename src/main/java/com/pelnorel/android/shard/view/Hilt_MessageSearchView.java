package com.pelnorel.android.shard.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * ConstraintLayout base whose generatedComponent exposes the view component for MessageSearchView.
 */
public abstract class Hilt_MessageSearchView extends ConstraintLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public Hilt_MessageSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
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
      ((MessageSearchView_GeneratedInjector) generatedComponent()).inject((MessageSearchView) this);
    }
  }
}
