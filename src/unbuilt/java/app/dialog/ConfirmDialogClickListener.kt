package app.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.CwLiveCallConfirmDialog

/**
 * The type selects the branch, and target is cast per branch, so its runtime type must match the
 * type given.
 */
class ConfirmDialogClickListener(val target: Any?, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            4 -> {
                // The member select dialog listens under REQUEST_KEY and then asks for the call
                // permissions.
                val confirmDialog = target as CwLiveCallConfirmDialog
                confirmDialog.setFragmentResult(CwLiveCallConfirmDialog.REQUEST_KEY, bundleOf())
            }
        }
    }
}
