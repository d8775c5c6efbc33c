package com.pelnorel.android.shard.activity

import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.util.PassCodeUtilsImpl

internal class SettingsActivityPassCodeResetResultHandler(
    private val activity: SettingsActivity
) : (ActivityResult) -> Unit {
    /**
     * Runs for every result, so the flag is cleared and a reset is tracked even when setup was
     * cancelled.
     */
    override fun invoke(result: ActivityResult) {
        (activity.passCodeUtils as PassCodeUtilsImpl).setVisibleExternalApps(false)
        val tracker = activity.viewModel.settingsTracker
        (tracker.trackingService as TDTrackingService)
            .trackEventWithValue("settings_passcode_reset", 0L, LinkedHashMap<String, Any>())
    }
}
