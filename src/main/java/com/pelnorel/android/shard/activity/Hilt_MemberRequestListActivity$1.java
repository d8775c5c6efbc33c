/*
 * Listener that forwards the context-available event to the activity's inject(). Repeated events
 * are harmless because inject() checks its injected flag first.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MemberRequestListActivity$1 implements OnContextAvailableListener {
  public final Hilt_MemberRequestListActivity activity;

  public Hilt_MemberRequestListActivity$1(Hilt_MemberRequestListActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
