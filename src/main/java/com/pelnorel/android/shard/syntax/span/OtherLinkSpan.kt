/*
 * Helpers the link spans use to open a URI built from a scheme prefix and an address, and to copy
 * text to the clipboard, reporting the result with showNotice.
 */
package com.pelnorel.android.shard.syntax.span

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

fun Context.openLink(prefix: String, address: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(prefix + address))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showNotice(false, R.string.not_found_app_to_open_with)
    }
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // If the clipboard service is unavailable, nothing is copied and no notice appears.
    clipboard?.also {
        val clip = ClipData(text, arrayOf("text/plain"), ClipData.Item(text))
        it.setPrimaryClip(clip)
        showNotice(false, R.string.text_copied)
    }
}
