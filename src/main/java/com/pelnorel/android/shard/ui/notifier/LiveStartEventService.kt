package com.pelnorel.android.shard.ui.notifier

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ui.receiver.LiveStartEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class LiveStartEventService :
    LiveStartEventNotifier,
    LiveStartEventReceiver {
    /* Public Properties */
    internal val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()

    /* Public Methods */
    override suspend fun notifyLiveStart(id: String, type: LiveStartEventNotifier.LiveType, liveStartTime: Long) {
        // Emit suspends until every current collector takes the event; with no collector, the
        // event is dropped. The event carries the type as live links write it ("video", "voice").
        eventFlow.emit(
            CwLiveStartEvent(
                liveId = id,
                type = type.label,
                roomId = liveStartTime
            )
        )
    }
}
