package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.util.FragmentUtils

internal fun SettingsActivity.showPushTimeFromPicker() {
    // Uses the same tag as the end-time picker. The two differ only by this flag.
    FragmentUtils.showIfAbsent(supportFragmentManager, "TimePickerDialog", SettingsTimePickerDialogShower(true))
}
