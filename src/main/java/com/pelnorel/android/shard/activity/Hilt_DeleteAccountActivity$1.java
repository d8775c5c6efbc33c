/*
 * Listener that calls inject() on the held Hilt_DeleteAccountActivity when the activity's context
 * becomes available; that method injects at most once.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeleteAccountActivity$1 implements OnContextAvailableListener {
	public final Hilt_DeleteAccountActivity activity;

	public Hilt_DeleteAccountActivity$1(Hilt_DeleteAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
