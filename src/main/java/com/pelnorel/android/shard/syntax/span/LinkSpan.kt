/*
 * Base for spans that carry a URI. It fixes long-press behaviour for all subclasses: a dialog
 * titled with the URI offers share, open in browser and copy, and DialogActionClickListener
 * handles the chosen item. With no URI, long press does nothing.
 */
package com.pelnorel.android.shard.syntax.span

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogActionClickListener
import jp.ecstudio.chatworkandroid.R

abstract class LinkSpan(val uri: Uri?) : HighlightClickableSpan() {

    companion object {
        const val KIND = 0
    }

    /**
     * Final, so no link subclass can replace the long-press dialog.
     */
    final override fun onLongPress(view: View) {
        uri?.let {
            val context = view.context
            val items = arrayOf(
                context.getString(R.string.link_share),
                context.getString(R.string.open_browser),
                context.getString(R.string.copy_url)
            )

            AlertDialog.Builder(context)
                .setTitle(uri.toString())
                .setItems(
                    items,
                    DialogActionClickListener(
                        it,
                        context,
                        this,
                        5
                    )
                )
                .show()
        }
    }
}
