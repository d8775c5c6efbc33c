package app.dialog

import android.content.DialogInterface
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.ext.copyToClipboard
import com.pelnorel.android.shard.ext.openWithExternalApp
import com.pelnorel.android.shard.ext.shareText
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.CwLiveCallConfirmDialog
import com.pelnorel.android.shard.view.LinkPreviewView

/**
 * The kind selects the branch, and target is cast per branch, so its runtime type must match:
 * 3 the sent-request cancel dialog's "no" button, 4 the live call dialog's start button, 11 the
 * link preview's long-press menu.
 */
class ConfirmDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            3 -> {
                // Keeping the request is tracked as a cancel by button.
                (target as ContactRequestSentCancelConfirmDialog).contactRequestSentListTracker
                    .trackDialogCancel(DialogCancelType.BUTTON)
            }

            4 -> {
                // The member select dialog listens under this key and starts the call.
                (target as CwLiveCallConfirmDialog).setFragmentResult(CwLiveCallConfirmDialog.REQUEST_KEY, bundleOf())
            }

            11 -> {
                // The rows are share, open in browser and copy URL, in the menu's order.
                val linkPreview = target as LinkPreviewView
                val context = linkPreview.context
                when (which) {
                    0 -> context.shareText(linkPreview.url)
                    1 -> context.openWithExternalApp(Uri.parse(linkPreview.url))
                    2 -> context.copyToClipboard(Uri.parse(linkPreview.url))
                }
            }
        }
    }
}
