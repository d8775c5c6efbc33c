/*
 * Answers a long press on a link preview with a dialog titled by the preview's title. The dialog
 * lists share, open-in-browser and copy-URL items, which ConfirmDialogClickListener handles.
 */
package app.timeline.menu

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.ConfirmDialogClickListener
import com.pelnorel.android.shard.view.LinkPreviewView
import jp.ecstudio.chatworkandroid.R

class LinkPreviewLongClickListener(
    val linkPreview: LinkPreviewView
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // The dialog reports the tapped item by its index, so this order decides which action the
        // listener runs.
        val items = arrayOf(
            linkPreview.context.getString(R.string.link_share),
            linkPreview.context.getString(R.string.open_browser),
            linkPreview.context.getString(R.string.copy_url)
        )
        AlertDialog.Builder(linkPreview.context)
            .setTitle(linkPreview.linkPreview.title)
            .setItems(items, ConfirmDialogClickListener(linkPreview, 11))
            .show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
