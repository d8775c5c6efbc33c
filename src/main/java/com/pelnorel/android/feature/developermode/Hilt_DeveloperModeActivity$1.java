/*
 * Context-available listener that the Hilt_DeveloperModeActivity constructor registers, so that
 * injection runs as soon as the activity has a context. It reads and sets the activity's
 * isInjected flag, fetches the component through generatedComponent(), and casts it to
 * DeveloperModeActivity_GeneratedInjector.
 */
package com.pelnorel.android.feature.developermode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeveloperModeActivity$1 implements OnContextAvailableListener {
    public final Hilt_DeveloperModeActivity activity;

    public Hilt_DeveloperModeActivity$1(DeveloperModeActivity developerModeActivity) {
        this.activity = developerModeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DeveloperModeActivity hilt_DeveloperModeActivity = this.activity;
        // The shared flag on the activity makes a repeated callback skip the step.
        if (!hilt_DeveloperModeActivity.isInjected) {
            hilt_DeveloperModeActivity.isInjected = true;
            DeveloperModeActivity_GeneratedInjector injector = (DeveloperModeActivity_GeneratedInjector) hilt_DeveloperModeActivity.generatedComponent();
            DeveloperModeActivity developerModeActivity = (DeveloperModeActivity) hilt_DeveloperModeActivity;
            injector.getClass();
        }
    }
}
