/*
 * If holidays are off or unset, this opens the holiday picker once; otherwise it sends the view
 * model's disable request.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog
import com.pelnorel.android.shard.util.FragmentUtils

internal suspend fun SettingsActivity.togglePushHoliday() {
    if (!(viewModel.holidayEnabled.value ?: false)) {
        FragmentUtils.showIfAbsent(supportFragmentManager, "HolidayPickerDialog", SettingsHolidayPickerDialogShower)
    } else {
        viewModel.disableHolidayRequest()
    }
}
