/*
 * Helpers for shortening a string for display and for sharing plain text through the system send
 * intent.
 */
package com.pelnorel.android.shard.ext

import android.content.Context
import android.content.Intent

/**
 * Only the length matters: a 25-character string becomes its first 20 characters plus one ellipsis
 * character, and one of 20 or fewer comes back unchanged.
 */
fun String.ellipsize(): String = if (this.length > 20) substring(0, 20) + "…" else this

fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets any Context start the share, not only an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
