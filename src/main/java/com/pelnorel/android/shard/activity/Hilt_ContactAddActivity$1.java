/*
 * Listener that calls the held Hilt_ContactAddActivity's inject() once the activity's context is
 * available; the flag there stops repeat injection.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ContactAddActivity$1 implements OnContextAvailableListener {
	public final Hilt_ContactAddActivity activity;

	public Hilt_ContactAddActivity$1(Hilt_ContactAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
