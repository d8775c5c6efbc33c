/*
 * Each event given to onReceive is pushed into eventFlow for the receiver side. emit suspends
 * until current collectors take it, and nothing is replayed to later collectors.
 */
package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.CwLiveReceiveEvent
import com.pelnorel.android.shard.ui.receiver.CwLiveReceiveEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class CwLiveReceiveEventService : CwLiveReceiveEventNotifier, CwLiveReceiveEventReceiver {
    val eventFlow: MutableSharedFlow<CwLiveReceiveEvent> = MutableSharedFlow()

    override suspend fun onReceive(event: CwLiveReceiveEvent) {
        eventFlow.emit(event)
    }

}
