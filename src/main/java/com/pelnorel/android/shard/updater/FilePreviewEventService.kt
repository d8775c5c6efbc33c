package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.event.CwFilePreviewEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One instance serves both the notifier and the receiver side.
 */
class FilePreviewEventService : FilePreviewEventNotifier, FilePreviewEventReceiver {
    /**
     * No replay or buffer: emit suspends until every collector takes the value, and values sent
     * with no collector are lost.
     */
    val events = MutableSharedFlow<CwFilePreviewEvent>()

    override suspend fun updateSafe(event: CwFilePreviewEvent) {
        events.emit(event)
    }
}
