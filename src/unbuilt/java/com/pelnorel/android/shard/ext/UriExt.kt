package com.pelnorel.android.shard.ext

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

context(Context)
fun Uri.copyToClipboard() {
    // If the clipboard service is unavailable, nothing is copied and no notice is shown.
    val clipboard = this@Context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard != null) {
        val clip = ClipData(
            this@copyToClipboard.toString(),
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            ClipData.Item(this@copyToClipboard.toString())
        )
        clipboard.setPrimaryClip(clip)
        this@Context.showNotice(false, R.string.text_copied)
    }
}

context(Context)
fun Uri.openWithExternalApp() {
    val intent = Intent(Intent.ACTION_VIEW, this@openWithExternalApp)

    when {
        // Checked first so that a link no app can handle shows a notice instead of failing to
        // start.
        intent.resolveActivity(this@Context.packageManager) == null -> {
            this@Context.showNotice(false, R.string.not_found_app_to_open_with)
        }
        else -> {
            // Needed because the receiver Context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                this@Context.startActivity(intent)
            } catch (e: SecurityException) {
                this@Context.showNotice(false, R.string.invalid_link)
            }
        }
    }
}
