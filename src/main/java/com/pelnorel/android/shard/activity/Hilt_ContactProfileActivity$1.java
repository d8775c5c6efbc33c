/*
 * Passes the activity's context-available callback on to the held Hilt_ContactProfileActivity's
 * inject(), which ignores every call after the first.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ContactProfileActivity$1 implements OnContextAvailableListener {
	public final Hilt_ContactProfileActivity activity;

	public Hilt_ContactProfileActivity$1(Hilt_ContactProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
