/*
 * Forwards the context-available callback to the activity's inject() and ignores the Context;
 * inject() itself turns further calls into no-ops.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IpErrorActivity$1 implements OnContextAvailableListener {
  public final Hilt_IpErrorActivity activity;

  public Hilt_IpErrorActivity$1(Hilt_IpErrorActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
