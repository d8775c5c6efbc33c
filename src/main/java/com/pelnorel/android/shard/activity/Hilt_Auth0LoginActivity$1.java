/*
 * Listener that calls inject() on the held Hilt_Auth0LoginActivity once the activity reports that
 * its context is available.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_Auth0LoginActivity$1 implements OnContextAvailableListener {
	public final Hilt_Auth0LoginActivity activity;

	public Hilt_Auth0LoginActivity$1(Hilt_Auth0LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// That inject() is final and guarded by a flag, so repeated callbacks do nothing.
		this.activity.inject();
	}
}
