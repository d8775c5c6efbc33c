/*
 * Receives fragment results for TaskAddActivity. Kind 0 reads the text typed in the body-editing
 * dialog and puts it into the body field. Any other kind reads a time from the interval picker and
 * passes it to the view model. The request key is not checked, so kind alone chooses how the
 * bundle is read.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog.InputTaskBody
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog
import java.time.LocalTime

class TaskAddResultListener(
    private val activity: TaskAddActivity,
    private val kind: Int
) : FragmentResultListener {


    override fun onFragmentResult(requestKey: String, bundle: Bundle) {

        when(kind) {
            0 -> {

                // From API 33 the typed lookup is used; older versions use the untyped call with a
                // safe cast, so a value of the wrong type becomes null.
                val inputTaskBody: InputTaskBody? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(EditTaskBodyDialog.KEY_RESULT, InputTaskBody::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(EditTaskBodyDialog.KEY_RESULT) as? InputTaskBody
                }

                with(activity) {
                    // ダイアログで入力したテキストからセット
                    inputTaskBody?.let {
                        binding.taskAddTaskBody.setText(it.body)
                        // The cursor is placed after setText, so the index must be within the new
                        // text's length, or EditText throws IndexOutOfBoundsException.
                        binding.taskAddTaskBody.setSelection(it.index)
                    }
                }
            }
            else -> {

                val intervalTime: LocalTime? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(IntervalTimePickerDialog.resultKey, LocalTime::class.java)
                } else {
                    // A missing value or one of the wrong type becomes null and is still passed on
                    // to setLimitTime.
                    bundle.getSerializable(IntervalTimePickerDialog.resultKey) as? LocalTime
                }

                // Any exception from setLimitTime, including one caused by a null time, is caught
                // and logged under TaskAddActivity.TAG.
                activity.runCatching {
                    activity.viewModel.setLimitTime(intervalTime)
                }.onFailure {

                    activity.logger.logWithError(TaskAddActivity.TAG, it)
                }
            }
        }
    }
}
