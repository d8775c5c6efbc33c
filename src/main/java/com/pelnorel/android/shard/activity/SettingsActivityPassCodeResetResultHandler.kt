/*
 * Runs when the passcode reset screen returns, whatever its result. It sets setVisibleExternalApps
 * to false and tracks a reset event.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.result.ActivityResult

internal class SettingsActivityPassCodeResetResultHandler(
    private val activity: SettingsActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        activity.passCodeUtils.setVisibleExternalApps(false)
        val tracker = activity.viewModel.settingsTracker
        tracker.trackingService
            .trackEventWithValue("settings_passcode_reset", 0L, LinkedHashMap<String, Any>())
    }
}
