/*
 * Listener whose callback calls the activity's inject() once a context is available; any later
 * callback finds the injected flag set and does nothing.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ProfileLinkShareActivity$1 implements OnContextAvailableListener {
  public final Hilt_ProfileLinkShareActivity activity;

  public Hilt_ProfileLinkShareActivity$1(Hilt_ProfileLinkShareActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
