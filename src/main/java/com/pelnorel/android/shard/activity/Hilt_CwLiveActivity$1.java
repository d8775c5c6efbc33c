/*
 * Listener that injects the held CwLiveActivity once its context is available. It does the
 * once-only flag check itself, because Hilt_CwLiveActivity declares no inject() method.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CwLiveActivity$1 implements OnContextAvailableListener {
	public final Hilt_CwLiveActivity activity;

	public Hilt_CwLiveActivity$1(CwLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		var sar = this.activity;
		if (!sar.injected) {
			sar.injected = true;
			((CwLiveActivity_GeneratedInjector) sar.generatedComponent()).inject(((CwLiveActivity) sar));
		}
	}
}
