/*
 * Shows a 24-hour time picker for one end of the push-notification stop period, chosen by the
 * "IS_FROM" argument. On first creation it reads the stored time from AccountDao, falls back to a
 * default when it is blank, zero-pads it and parses it into hour and minute. After recreation it
 * takes those two values from the saved state instead. The picker's listener keeps hour and minute
 * current, onSaveInstanceState stores them, and the positive button returns them as a fragment
 * result under requestKey.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.shard.legacy.databinding.DialogTimePickerBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

/**
 * 「プッシュ通知を停止する」機能の時間選択用ダイアログ
 */
@AndroidEntryPoint
class TimePickerDialog : Hilt_TimePickerDialog() {

    @Inject
    lateinit var accountDao: AccountDao

    companion object {
        /**
         * The keys are built from the class's simple name, and the caller reads both the time and
         * the isFrom flag under the same request key.
         */
        val requestKey = TimePickerDialog::class.java.simpleName + "KEY_REQUEST"
        val resultTimeKey = TimePickerDialog::class.java.simpleName + "KEY_RESULT_TIME"
        val resultIsFromKey = TimePickerDialog::class.java.simpleName + "KEY_RESULT_IS_FROM"
    }

    private var title: String = ""
    /**
     * Updated by the picker listener, saved in onSaveInstanceState and read by the positive
     * button, so all three see the latest pick.
     */
    internal var hour = 0
    internal var minute = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val binding = DataBindingUtil.inflate<DialogTimePickerBinding>(
            layoutInflater,
            R.layout.dialog_time_picker,
            null,
            false
        )
        // A missing argument defaults to false, so the dialog then edits the end time.
        val isFrom = requireArguments().getBoolean("IS_FROM", false)
        if (savedInstanceState == null) {
            val startTime: String
            if (isFrom) {
                title = getString(R.string.push_stop_time_enable_from)
                // A blank stored value becomes "18:00". Each one-digit part gets a leading zero,
                // so "7:5" becomes "07:05" before parsing. The value must contain a colon, or
                // get(1) throws.
                startTime = accountDao.getDoNotNotifySpecifiedTimeFrom().ifBlank { "18:00" }.split(":").run {
                    "${if (get(0).length == 1) {
                        "0" + get(0)
                    } else {
                        get(0)
                    }}:${if (get(1).length == 1) {
                        "0" + get(1)
                    } else {
                        get(1)
                    }}"
                }
            } else {
                title = getString(R.string.push_stop_time_enable_to)
                // This uses the same padding as the start time, with "09:00" as the fallback for a
                // blank value.
                startTime = accountDao.getDoNotNotifySpecifiedTimeTo().ifBlank { "09:00" }.split(":").run {
                    "${if (get(0).length == 1) {
                        "0" + get(0)
                    } else {
                        get(0)
                    }}:${if (get(1).length == 1) {
                        "0" + get(1)
                    } else {
                        get(1)
                    }}"
                }
            }

            val localTime = LocalTime.parse(startTime, OffTimeSetting.offTimeFormat)
            hour = localTime.hour
            minute = localTime.minute
        } else {
            // The title is not saved, so it is rebuilt from the argument. The hour and minute
            // restore the last picked time, not the stored one.
            title = getString(if (isFrom) R.string.push_stop_time_enable_from else R.string.push_stop_time_enable_to)
            hour = savedInstanceState.getInt("HOUR")
            minute = savedInstanceState.getInt("MINUTE")
        }

        binding.timePicker.apply {
            // This keeps the picker out of its parent's state save, so after recreation the time
            // it shows comes from setHour and setMinute with the restored fields.
            setSaveFromParentEnabled(false)
            setSaveEnabled(true)
            setIs24HourView(true)
            setHour(this@TimePickerDialog.hour)
            setMinute(this@TimePickerDialog.minute)
            setOnTimeChangedListener { _, hourOfDay, min ->
                this@TimePickerDialog.hour = hourOfDay
                this@TimePickerDialog.minute = min
            }
        }

        // Cancel has a null listener, so it closes the dialog without setting any fragment result.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setPositiveButton(R.string.setting) { _, _ ->
                // The picked time goes back as "HH:mm" with the end it sets.
                setFragmentResult(requestKey, bundleOf(resultTimeKey to LocalTime.of(hour, minute).format(OffTimeSetting.offTimeFormat), resultIsFromKey to isFrom))
            }
            .setNegativeButton(R.string.cancel, null)
            .setView(binding.root)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The "HOUR" and "MINUTE" keys must match the ones read in onCreateDialog.
        super.onSaveInstanceState(outState)
        outState.putInt("HOUR", hour)
        outState.putInt("MINUTE", minute)
    }
}
