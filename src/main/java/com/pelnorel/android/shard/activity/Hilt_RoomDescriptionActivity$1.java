/*
 * Forwards the context-available callback to the activity's inject() and leaves the Context
 * unused; inject() keeps the injection from running more than once.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomDescriptionActivity$1 implements OnContextAvailableListener {
  public final Hilt_RoomDescriptionActivity activity;

  public Hilt_RoomDescriptionActivity$1(Hilt_RoomDescriptionActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
