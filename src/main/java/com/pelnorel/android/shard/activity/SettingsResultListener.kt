/*
 * Forwards a holiday-picker or time-picker dialog result to the settings activity, depending on
 * the kind fixed at construction. Each value is passed on through launchActivityWhenResumed rather
 * than applied at once.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog

/**
 * Settings画面のDialogResultListener
 * - SettingsActivityのLifecycleに依存
 */
class SettingsResultListener(
    private val activity: SettingsActivity,
    private val callbackKind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (callbackKind) {
            CALLBACK_KIND_HOLIDAY_PICKER -> {
                // If the boolean array is missing, nothing is forwarded.
                val holidays = result.getBooleanArray(HolidayPickerDialog.KEY_RESULT)
                if (holidays != null) {
                    activity.launchActivityWhenResumed { activity.selectPushHolidays(holidays) }
                }
            }
            else -> {
                val time = result.getString(TimePickerDialog.resultTimeKey)
                if (time != null) {
                    // A missing flag reads as false, so the time is treated as not being the start
                    // time.
                    val isStartTime = result.getBoolean(TimePickerDialog.resultIsFromKey)
                    activity.launchActivityWhenResumed { activity.selectPushStopTime(time, isStartTime) }
                }
            }
        }
    }

    companion object {
        /**
         * Unlike the other listeners' constants, this one is public, so callers can pass it by
         * name. Any other value selects the time picker.
         */
        const val CALLBACK_KIND_HOLIDAY_PICKER  = 0
    }
}
