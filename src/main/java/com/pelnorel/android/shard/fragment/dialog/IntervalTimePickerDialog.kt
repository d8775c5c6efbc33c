/*
 * Shows a time picker whose minute column offers only half-hour steps, and returns the chosen time
 * through the fragment result API. On first creation the HOUR and MINUTE arguments are rounded
 * into the view model. The view model then drives the TimePicker and is updated by its change
 * listener, so the selection survives recreation. The buttons send the view model's values, send a
 * null result, or close with nothing.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.pelnorel.android.core.Logger
import com.pelnorel.android.shard.ext.findMinuteView
import com.pelnorel.android.shard.legacy.databinding.DialogTimePickerBinding
import com.pelnorel.android.shard.viewmodel.IntervalTimePickerDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlin.math.ceil

@AndroidEntryPoint
class IntervalTimePickerDialog : Hilt_IntervalTimePickerDialog() {

    companion object {
        /**
         * Callers listen on requestKey; the value under resultKey is either a Bundle with HOUR and
         * MINUTE or null.
         */
        val requestKey = IntervalTimePickerDialog::class.java.simpleName + "KEY_REQUEST"
        @JvmField val resultKey = IntervalTimePickerDialog::class.java.simpleName + "KEY_RESULT"
    }

    @Inject
    lateinit var logger: Logger

    internal val viewModel by viewModels<IntervalTimePickerDialogViewModel>()

    internal lateinit var binding: DialogTimePickerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker, null, false)

        // Arguments are read only on first creation; after recreation the view model already holds
        // the hour and minute.
        if (savedInstanceState == null) {

            val data = requireArguments()
            var hour = data.getInt("HOUR", 0)
            val minute = data.getInt("MINUTE", 0)

            // Stores a half-hour slot index, not minutes: 0 gives 0, 20 gives 1 and 45 gives 2,
            // which then moves the hour forward, so 9:45 becomes hour 10 with index 2.
            viewModel.minute = ceil(minute.toDouble() / 30).toInt()
            // 30分を超える場合は次の時間に繰り上げる
            if (viewModel.minute >= 2) {
                // Hour 23 wraps to 0 without any change of day.
                if (hour == 23) {
                    hour = 0
                } else {
                    hour++
                }
            }
            viewModel.hour = hour
        }

        val is24HourView = DateFormat.is24HourFormat(requireContext())
        binding.timePicker.setIs24HourView(is24HourView)

        // The picker is not restored from the parent's saved hierarchy; hour and minute are set
        // from the view model just below instead.
        binding.timePicker.isSaveFromParentEnabled = false
        binding.timePicker.isSaveEnabled = true

        binding.timePicker.hour = viewModel.hour
        binding.timePicker.minute = viewModel.minute
        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            viewModel.hour = hourOfDay
            viewModel.minute = minute
        }

        try {
            // 分を選択するNumberPickerを取得
            val minutePickerView = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.timePicker.findMinuteView()
            } else {
                // Below Android R the minute view is looked up by reflection on the platform's
                // internal id named minute.
                val field = Class.forName("com.android.internal.R\$id").getField("minute")
                binding.timePicker.findViewById<View>(field.getInt(null))
            }
            if (minutePickerView == null || minutePickerView !is NumberPicker) {
                throw IllegalStateException("NumberPicker not found")
            }

            // 分を最初の項目を0からにする
            minutePickerView.minValue = 0

            val items = mutableListOf<String>()

            // 時間選択テーブルを生成
            var i = 0
            // Steps by 30, so the table holds "00" and "30".
            while (i < 60) {
                items.add(String.format("%02d", i))
                i += 30
            }

            // 時間選択テーブルの数を確認
            if (items.size < 4) {
                viewModel.interval = items.size

                // 2時間分を表示する為に4つの項目を0~3にする
                minutePickerView.maxValue = 3

                // 時間選択テーブルを２つでセットする。
                val list = items.toTypedArray()
                // Doubling fills the four slots 0..3 as "00", "30", "00", "30", so index 2 from
                // the rounding above shows "00".
                minutePickerView.displayedValues = list + list
            } else {
                minutePickerView.maxValue = 1

                // 時間選択テーブルそのままを表示させる。
                minutePickerView.displayedValues = items.toTypedArray()
            }

        } catch(e: Exception) {
            // A failure anywhere in the lookup or relabelling is only logged, and the dialog is
            // still built and returned.
            logger.logWithError("IntervalTimePickerDialog", e)
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.interval_time_dialog_title)
            .setPositiveButton(R.string.due_set) { _, _ ->
                setFragmentResult(
                    requestKey,
                    bundleOf(resultKey to bundleOf("HOUR" to viewModel.hour, "MINUTE" to viewModel.minute))
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(R.string.interval_time_dialog_not_select) { _, _ ->
                setFragmentResult(requestKey, bundleOf(resultKey to null))
            }
        return builder.setView(binding.root).create()
    }
}
