package app.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.model.OffTimeSetting
import java.time.LocalTime

/**
 * The setting button of the push stop time picker: sends the picked time as "HH:mm" and whether it
 * is the start (isFrom) or the end of the stop period.
 */
class SettingClickListener(private val dialog: TimePickerDialog, private val isFrom: Boolean) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val time = LocalTime.of(dialog.hour, dialog.minute).format(OffTimeSetting.offTimeFormat)
        dialog.setFragmentResult(
            TimePickerDialog.requestKey,
            bundleOf(TimePickerDialog.resultTimeKey to time, TimePickerDialog.resultIsFromKey to isFrom)
        )
    }
}
