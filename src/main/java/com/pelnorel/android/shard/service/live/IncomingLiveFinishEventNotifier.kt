package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.IncomingCwLiveFinishEvent

/**
 * Tells the incoming-call screen that ringing has ended; IncomingLiveFinishEventService implements
 * it for injection.
 */
interface IncomingLiveFinishEventNotifier {
    suspend fun notify(event: IncomingCwLiveFinishEvent)
}
