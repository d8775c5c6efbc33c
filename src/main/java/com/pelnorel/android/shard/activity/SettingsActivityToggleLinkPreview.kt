package com.pelnorel.android.shard.activity

import app.dispatch.CommonUtils

internal fun SettingsActivity.toggleLinkPreview() {
    val model = viewModel
    val data = model.linkPreviewEnabled
    // A null value counts as off, so the first tap turns link previews on.
    val enabled = !(data.value ?: false)
    val editor = model.sharedPrefs.edit()
    // The stored preference is written before the value is set, and each direction logs its own
    // tracking event.
    editor.putBoolean("prefs_link_preview", enabled)
    editor.apply()
    data.value = enabled
    if (enabled) {
        val tracker = model.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        tracker.trackingService.trackEventWithValue("settings_linkpreview_is_enable", 0L, params)
    } else {
        val tracker = model.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        tracker.trackingService.trackEventWithValue("settings_linkpreview_is_disable", 0L, params)
    }
}
