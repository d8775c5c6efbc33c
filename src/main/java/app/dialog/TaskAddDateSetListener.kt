package app.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pelnorel.android.shard.activity.TaskAddActivity
import java.time.LocalDateTime

class TaskAddDateSetListener(private val activity: TaskAddActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {

        with(activity) {
            with(viewModel) {
                // DatePicker months are zero-based, so 0 becomes January. The hour and minute come
                // from the previous limit, or 00:00 when there was none.
                limitDateTime = LocalDateTime.of(year, month + 1, day, limitDateTime?.hour ?: 0, limitDateTime?.minute ?: 0)
                updateLimit(true)
            }
        }
    }
}
