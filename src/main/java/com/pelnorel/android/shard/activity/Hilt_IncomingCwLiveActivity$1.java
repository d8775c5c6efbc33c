/*
 * Performs the activity's one-time field injection when its context becomes available: it casts
 * generatedComponent() to IncomingCwLiveActivity_GeneratedInjector and injects the
 * IncomingCwLiveActivity instance.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IncomingCwLiveActivity$1 implements OnContextAvailableListener {
  public final Hilt_IncomingCwLiveActivity activity;

  public Hilt_IncomingCwLiveActivity$1(IncomingCwLiveActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_IncomingCwLiveActivity target = this.activity;
    // The flag is set before injecting, so a failed injection is not retried by later callbacks.
    if (!target.injected) {
      target.injected = true;
      ((IncomingCwLiveActivity_GeneratedInjector) target.generatedComponent()).inject((IncomingCwLiveActivity) target);
    }
  }
}
