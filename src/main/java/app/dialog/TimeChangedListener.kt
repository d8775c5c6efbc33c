/*
 * Copies time picker changes into one of two dialogs chosen by kind: kind 0 updates the interval
 * picker's view model, and any other kind stores the hour and minute directly on the plain time
 * picker dialog.
 */
package app.dialog

import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.legacy.databinding.DialogTimePickerBinding

class TimeChangedListener(
    private val fragment: DialogFragment,
    private val kind: Int,
) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        when (kind) {
            0 -> {
                val dialog = fragment as IntervalTimePickerDialog
                if (dialog.viewModel.hour != hourOfDay && dialog.viewModel.minute != minute) {
                    // Both changed at once: keep the stored hour and only take the minute
                    val binding: DialogTimePickerBinding = dialog.binding
                    // Pushing the stored hour back to the widget undoes the hour part of the
                    // change on screen.
                    binding.timePicker.hour = dialog.viewModel.hour
                    dialog.viewModel.minute = minute
                } else {
                    // When at most one of hour and minute differs from the stored values, both are
                    // taken as given.
                    dialog.viewModel.apply {
                        hour = hourOfDay
                        dialog.viewModel.minute = minute
                    }
                }
            }
            else -> {
                val dialog = fragment as TimePickerDialog
                dialog.hour = hourOfDay
                dialog.minute = minute
            }
        }
    }
}
