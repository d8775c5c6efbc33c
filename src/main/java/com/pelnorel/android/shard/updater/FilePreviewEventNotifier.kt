package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.event.CwFilePreviewEvent

/**
 * Tells the screen on top that a file in a message was tapped for preview.
 */
interface FilePreviewEventNotifier {
    suspend fun updateSafe(event: CwFilePreviewEvent)
}
