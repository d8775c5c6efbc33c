/*
 * Nests a singleton ImageDownloadEvent object inside an otherwise memberless interface.
 */
package com.pelnorel.android.shard.ui.receiver

interface ImageDownloadEventReceiver {
    object ImageDownloadEvent
}
