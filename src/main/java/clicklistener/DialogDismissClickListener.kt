package clicklistener

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

/**
 * The kind selects the branch, and target is cast per branch: 5 the delete button of
 * DeleteRoomConfirmDialog, 6 the OK button of DiscardConfirmDialog. Both send true under the
 * dialog's result key; the discard dialog also finishes its activity unless it was made with
 * preventFinish.
 */
class DialogDismissClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            5 -> {
                (target as DeleteRoomConfirmDialog).setFragmentResult(
                    DeleteRoomConfirmDialog.KEY_REQUEST,
                    bundleOf(DeleteRoomConfirmDialog.KEY_RESULT to true)
                )
            }

            6 -> {
                val discardDialog = target as DiscardConfirmDialog
                discardDialog.setFragmentResult(
                    DiscardConfirmDialog.KEY_REQUEST,
                    bundleOf(DiscardConfirmDialog.KEY_RESULT to true)
                )
                if (discardDialog.arguments?.getBoolean("PREVENT_FINISH") != true) {
                    discardDialog.activity?.finish()
                }
            }
        }
    }
}
