package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.util.FragmentUtils

internal fun SettingsActivity.initializeEvent5() {
    FragmentUtils.showIfAbsent(supportFragmentManager, "TimePickerDialog", SettingsActivityShowPushTimeSelectDialog1(false))
}
