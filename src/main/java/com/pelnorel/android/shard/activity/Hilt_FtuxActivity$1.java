/*
 * Listener that runs once the activity's context is available: on the first call it marks the
 * activity as injected and casts its component to FtuxActivity_GeneratedInjector.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FtuxActivity$1 implements OnContextAvailableListener {
  public final Hilt_FtuxActivity activity;

  public Hilt_FtuxActivity$1(FtuxActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_FtuxActivity target = this.activity;
    // The flag is raised before the component is fetched, so every later callback skips this
    // block.
    if (!target.injected) {
      target.injected = true;
      FtuxActivity_GeneratedInjector injector = (FtuxActivity_GeneratedInjector) target.generatedComponent();
      FtuxActivity ftuxActivity = (FtuxActivity) target;
      // Nothing is injected into this activity; only the injector's presence is checked.
      injector.getClass();
    }
  }
}
