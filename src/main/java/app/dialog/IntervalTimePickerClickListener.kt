/*
 * Turns the interval time picker's confirmation into a fragment result: kind 0 sends the chosen
 * time, and any other kind sends an empty bundle holding no time.
 */
package app.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog
import java.time.LocalTime

class IntervalTimePickerClickListener(private val dialog: IntervalTimePickerDialog, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(frag: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                dialog.apply {
                    val interval = viewModel.interval
                    // Below 4 the stored minute index is reduced modulo the interval, e.g.
                    // interval 2 and index 3 give 1, which becomes 30 minutes; LocalTime.of
                    // rejects minutes over 59, so the index must end up 0 or 1.
                    val minute = if (interval < 4) {
                        viewModel.minute % interval
                    } else {
                        viewModel.minute
                    }
                    // Minutes are picked in 30-minute steps
                    val time = LocalTime.of(viewModel.hour, minute * 30)
                    setFragmentResult(IntervalTimePickerDialog.requestKey, bundleOf(IntervalTimePickerDialog.resultKey to time))
                }
            }
            else -> {
                dialog.setFragmentResult(IntervalTimePickerDialog.requestKey, bundleOf())
            }
        }
    }

}
