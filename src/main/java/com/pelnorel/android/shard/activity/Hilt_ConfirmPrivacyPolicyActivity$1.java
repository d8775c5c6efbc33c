/*
 * Listener that injects the held ConfirmPrivacyPolicyActivity once its context becomes available.
 * It runs the once-only check inline instead of calling an inject() method, and
 * generatedComponent() builds the component on first use.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ConfirmPrivacyPolicyActivity$1 implements OnContextAvailableListener {
	public final Hilt_ConfirmPrivacyPolicyActivity activity;

	public Hilt_ConfirmPrivacyPolicyActivity$1(ConfirmPrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		var sar = this.activity;
		if (!sar.injected) {
			// Set before the injector runs, so repeat callbacks skip injection, including
			// callbacks that follow a thrown injection.
			sar.injected = true;
			((ConfirmPrivacyPolicyActivity_GeneratedInjector) sar.generatedComponent()).inject(((ConfirmPrivacyPolicyActivity) sar));
		}
	}
}
