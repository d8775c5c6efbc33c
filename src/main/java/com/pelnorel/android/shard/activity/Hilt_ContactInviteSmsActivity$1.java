/*
 * Listener that, when the activity's context becomes available, calls inject() on the held
 * Hilt_ContactInviteSmsActivity, which injects at most once.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ContactInviteSmsActivity$1 implements OnContextAvailableListener {
	public final Hilt_ContactInviteSmsActivity activity;

	public Hilt_ContactInviteSmsActivity$1(Hilt_ContactInviteSmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
