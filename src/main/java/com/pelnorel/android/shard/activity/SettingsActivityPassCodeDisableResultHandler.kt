/*
 * Handles the confirmation result when the passcode lock is being turned off. On RESULT_OK it
 * clears the three lock flags in the view model, blanks the stored password, writes both security
 * preferences as false and tracks a disable event. Any other result only sets
 * setVisibleExternalApps to false and leaves every setting unchanged.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.dispatch.CommonUtils

internal class SettingsActivityPassCodeDisableResultHandler(
    private val activity: SettingsActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Passcode confirmed: turn off passcode and fingerprint lock
            val viewModel = activity.viewModel
            viewModel.passcodeEnabled.value = false
            viewModel.fingerprintEnabled.value = false
            viewModel.passcodeLockEnabled.value = false
            CommonUtils.putStringPref("KEY_SECURITY_PASSCODE_PASSWORD", viewModel.securePrefs, "")
            // Both preference keys are written, so a later read of prefs_security_passcode, such
            // as the one in the setup handler, sees false.
            viewModel.sharedPrefs.edit().putBoolean("prefs_security_passcode", false).apply()
            viewModel.sharedPrefs.edit().putBoolean("prefs_security_use_fingerprint", false).apply()
            val tracker = viewModel.settingsTracker
            tracker.trackingService
                .trackEventWithValue("settings_passcode_is_disable", 0L, LinkedHashMap<String, Any>())
        } else {
            activity.passCodeUtils.setVisibleExternalApps(false)
        }
    }
}
