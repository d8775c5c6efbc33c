package com.pelnorel.android.shard.ext

import android.content.Context
import android.content.Intent

/**
 * Keeps 20 characters plus an ellipsis, so a 25-character string becomes 21.
 */
fun String.ellipsize(): String = if (this.length > 20) substring(0, 20) + "…" else this

context(Context)
fun String.shareText() {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, this@shareText)
        // Needed because the receiver Context may not be an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
