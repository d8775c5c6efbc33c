/*
 * Listener that calls inject() on the held Hilt_EditRoomDescriptionActivity once the activity's
 * context is available; the flag there makes later calls no-ops.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditRoomDescriptionActivity$1 implements OnContextAvailableListener {
	public final Hilt_EditRoomDescriptionActivity activity;

	public Hilt_EditRoomDescriptionActivity$1(Hilt_EditRoomDescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
