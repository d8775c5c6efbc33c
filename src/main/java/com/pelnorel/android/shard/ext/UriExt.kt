/*
 * Context helpers for acting on a Uri: copying it as plain text to the clipboard, or opening it in
 * another app. Both report back to the user through showNotice instead of failing silently.
 */
package com.pelnorel.android.shard.ext

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

fun Context.copyToClipboard(uri: Uri) {
    // The safe cast gives null if the service is missing or of another type, and then nothing is
    // copied and no notice is shown.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard != null) {
        // The Uri's text is used both as the clip label and as the single item.
        val clip = ClipData(
            uri.toString(),
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            ClipData.Item(uri.toString())
        )
        clipboard.setPrimaryClip(clip)
        showNotice(false, R.string.text_copied)
    }
}

fun Context.openWithExternalApp(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)

    when {
        // resolveActivity is null when no installed app handles ACTION_VIEW for this Uri, so the
        // user gets a notice instead of a crash.
        intent.resolveActivity(packageManager) == null -> {
            showNotice(false, R.string.not_found_app_to_open_with)
        }
        else -> {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: SecurityException) {
                showNotice(false, R.string.invalid_link)
            }
        }
    }
}
