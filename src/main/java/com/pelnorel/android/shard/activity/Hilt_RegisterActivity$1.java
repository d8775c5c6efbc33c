package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject. The context argument is ignored; only
 * the held activity matters.
 */
class Hilt_RegisterActivity$1 implements OnContextAvailableListener {
  public final Hilt_RegisterActivity activity;

  public Hilt_RegisterActivity$1(Hilt_RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
