/*
 * Shows the time picker with IS_FROM set to false, under the same tag the from-time picker uses.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.util.FragmentUtils

internal fun SettingsActivity.showPushTimeToPicker() {
    FragmentUtils.showIfAbsent(supportFragmentManager, "TimePickerDialog", SettingsTimePickerDialogShower(false))
}
