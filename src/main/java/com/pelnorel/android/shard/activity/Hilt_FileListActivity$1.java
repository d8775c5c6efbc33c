/*
 * Listener that calls the held Hilt_FileListActivity's inject() when the context becomes
 * available; repeat calls are ignored there.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FileListActivity$1 implements OnContextAvailableListener {
	public final Hilt_FileListActivity activity;

	public Hilt_FileListActivity$1(Hilt_FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
