/*
 * Listener that hands the context-available callback to the activity's inject(). The Context
 * argument is unused, and inject()'s flag absorbs repeat calls.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InvitationLinkActivity$1 implements OnContextAvailableListener {
  public final Hilt_InvitationLinkActivity activity;

  public Hilt_InvitationLinkActivity$1(Hilt_InvitationLinkActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
