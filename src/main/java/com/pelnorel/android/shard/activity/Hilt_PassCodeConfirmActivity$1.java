/*
 * Injects the PassCodeConfirmActivity once its context exists, reading and setting the activity's
 * injected flag directly rather than calling a method on it.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PassCodeConfirmActivity$1 implements OnContextAvailableListener {
  public final Hilt_PassCodeConfirmActivity activity;

  public Hilt_PassCodeConfirmActivity$1(PassCodeConfirmActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_PassCodeConfirmActivity target = this.activity;
    // Only the first callback reaches the injector, because the flag is raised before the call.
    if (!target.injected) {
      target.injected = true;
      ((PassCodeConfirmActivity_GeneratedInjector) target.generatedComponent()).inject((PassCodeConfirmActivity) target);
    }
  }
}
