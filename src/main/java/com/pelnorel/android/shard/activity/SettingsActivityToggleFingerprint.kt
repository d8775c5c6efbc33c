/*
 * Flips the fingerprint flag, treating a null value as false, so the first toggle from an unset
 * state enables it.
 */
package com.pelnorel.android.shard.activity


internal fun SettingsActivity.toggleFingerprint() {
    // Toggle the fingerprint setting and record the new state
    val fingerprintEnabled = viewModel.fingerprintEnabled
    val enabled = !(fingerprintEnabled.value ?: false)
    // The preference is written before postValue, which updates the live value later on the main
    // thread. The tracked event name follows the new state.
    viewModel.sharedPrefs.edit().putBoolean("prefs_security_use_fingerprint", enabled).apply()
    fingerprintEnabled.postValue(enabled)
    if (enabled) {
        val tracker = viewModel.settingsTracker
        tracker.trackingService
            .trackEventWithValue("settings_fingerprint_is_enable", 0L, LinkedHashMap<String, Any>())
    } else {
        val tracker = viewModel.settingsTracker
        tracker.trackingService
            .trackEventWithValue("settings_fingerprint_is_disable", 0L, LinkedHashMap<String, Any>())
    }
}
