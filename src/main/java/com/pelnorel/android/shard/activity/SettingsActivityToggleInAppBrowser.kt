package com.pelnorel.android.shard.activity

import app.dispatch.CommonUtils

internal fun SettingsActivity.toggleInAppBrowser() {
    val model = viewModel
    val data = model.openWebInternalBrowser
    // A null value counts as off, so the first tap turns the in-app browser on.
    val enabled = !(data.value ?: false)
    val editor = model.sharedPrefs.edit()
    // The stored preference is written before the value is set, and each direction logs its own
    // tracking event.
    editor.putBoolean("prefs_open_web_internal_browser", enabled)
    editor.apply()
    data.value = enabled
    if (enabled) {
        val tracker = model.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        tracker.trackingService.trackEventWithValue("settings_inapp_web_is_enable", 0L, params)
    } else {
        val tracker = model.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        tracker.trackingService.trackEventWithValue("settings_inapp_web_is_disable", 0L, params)
    }
}
