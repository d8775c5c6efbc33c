/*
 * Triggers the activity's inject() from the context-available callback. The Context argument plays
 * no part, and inject() filters out duplicate calls.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ProfileEditActivity$1 implements OnContextAvailableListener {
  public final Hilt_ProfileEditActivity activity;

  public Hilt_ProfileEditActivity$1(Hilt_ProfileEditActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
