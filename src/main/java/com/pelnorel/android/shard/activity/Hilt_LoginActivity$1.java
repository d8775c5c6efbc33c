package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject. The context argument itself is not
 * used.
 */
class Hilt_LoginActivity$1 implements OnContextAvailableListener {
  public final Hilt_LoginActivity activity;

  public Hilt_LoginActivity$1(Hilt_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
