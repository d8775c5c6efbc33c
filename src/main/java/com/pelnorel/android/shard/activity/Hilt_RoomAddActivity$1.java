/*
 * Runs the activity's inject() from the context-available callback. The Context is not read, and
 * inject()'s flag stops repeat calls.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomAddActivity$1 implements OnContextAvailableListener {
  public final Hilt_RoomAddActivity activity;

  public Hilt_RoomAddActivity$1(Hilt_RoomAddActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
