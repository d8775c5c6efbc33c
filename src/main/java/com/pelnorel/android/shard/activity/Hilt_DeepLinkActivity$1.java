/*
 * Listener that injects the held DeepLinkActivity when its context becomes available, checking and
 * setting the activity's injected flag inline so injection happens once.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeepLinkActivity$1 implements OnContextAvailableListener {
	public final Hilt_DeepLinkActivity activity;

	public Hilt_DeepLinkActivity$1(DeepLinkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		var sar = this.activity;
		if (!sar.injected) {
			sar.injected = true;
			((DeepLinkActivity_GeneratedInjector) sar.generatedComponent()).inject(((DeepLinkActivity) sar));
		}
	}
}
