/*
 * Handles the return from passcode setup by ignoring the result code and treating
 * prefs_security_passcode, false when absent, as the source of truth.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.result.ActivityResult

internal class SettingsActivityPassCodeSetupResultHandler(
    private val activity: SettingsActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val viewModel = activity.viewModel
        val passcodeEnabled = viewModel.sharedPrefs.getBoolean("prefs_security_passcode", false)
        viewModel.passcodeEnabled.value = passcodeEnabled
        // Derived state is refreshed only after the flag is updated, and the enable event is
        // tracked only when the stored flag is true.
        viewModel.updatePasscodeState()
        if (passcodeEnabled) {
            val tracker = viewModel.settingsTracker
            tracker.trackingService
                .trackEventWithValue("settings_passcode_is_enable", 0L, LinkedHashMap<String, Any>())
        }
    }
}
