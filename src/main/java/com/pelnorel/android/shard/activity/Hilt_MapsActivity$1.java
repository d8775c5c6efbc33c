/*
 * Context-available listener whose only job is to trigger the activity's inject(), which guards
 * against running twice.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MapsActivity$1 implements OnContextAvailableListener {
  public final Hilt_MapsActivity activity;

  public Hilt_MapsActivity$1(Hilt_MapsActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
