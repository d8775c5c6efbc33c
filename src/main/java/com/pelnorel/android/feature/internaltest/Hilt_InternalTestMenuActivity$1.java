/*
 * Context-available listener that the Hilt_InternalTestMenuActivity constructor registers. When
 * the activity's context arrives, it runs the injection step once: it checks and sets the
 * activity's isInjected flag, fetches the component via generatedComponent(), and casts it to
 * InternalTestMenuActivity_GeneratedInjector.
 */
package com.pelnorel.android.feature.internaltest;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InternalTestMenuActivity$1 implements OnContextAvailableListener {
    public final Hilt_InternalTestMenuActivity activity;

    public Hilt_InternalTestMenuActivity$1(InternalTestMenuActivity internalTestMenuActivity) {
        this.activity = internalTestMenuActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_InternalTestMenuActivity hilt_InternalTestMenuActivity = this.activity;
        // Guards against a repeated callback running the step twice; the flag lives on the
        // activity, not on this listener.
        if (!hilt_InternalTestMenuActivity.isInjected) {
            hilt_InternalTestMenuActivity.isInjected = true;
            InternalTestMenuActivity_GeneratedInjector injector = (InternalTestMenuActivity_GeneratedInjector) hilt_InternalTestMenuActivity.generatedComponent();
            InternalTestMenuActivity internalTestMenuActivity = (InternalTestMenuActivity) hilt_InternalTestMenuActivity;
            injector.getClass();
        }
    }
}
