/*
 * Listener created by the Hilt_CwBaseActivity constructor. When the context becomes available it
 * calls inject(), which dispatches to the most-derived override.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CwBaseActivity$1 implements OnContextAvailableListener {
	public final Hilt_CwBaseActivity activity;

	public Hilt_CwBaseActivity$1(CwBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
