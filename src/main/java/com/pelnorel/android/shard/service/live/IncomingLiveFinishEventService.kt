/*
 * Events passed to notify go into eventFlow, which incoming-call screens collect. Having no replay
 * or buffer, emit waits for current collectors and drops events when none exist.
 */
package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.IncomingCwLiveFinishEvent
import com.pelnorel.android.shard.ui.receiver.IncomingLiveFinishEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class IncomingLiveFinishEventService: IncomingLiveFinishEventNotifier, IncomingLiveFinishEventReceiver {
    val eventFlow: MutableSharedFlow<IncomingCwLiveFinishEvent> = MutableSharedFlow()

    override suspend fun notify(event: IncomingCwLiveFinishEvent) {
        eventFlow.emit(event)
    }

}
