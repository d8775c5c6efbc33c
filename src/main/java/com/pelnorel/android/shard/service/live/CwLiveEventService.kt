/*
 * Emitted live events go into eventFlow for screens to collect. With no replay or buffer, an event
 * emitted while nothing collects is lost.
 */
package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.ui.receiver.CwLiveEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class CwLiveEventService : CwLiveEventNotifier, CwLiveEventReceiver {
    val eventFlow: MutableSharedFlow<CwLiveEvent> = MutableSharedFlow()

    override suspend fun emit(event: CwLiveEvent) {
        eventFlow.emit(event)
    }
}
