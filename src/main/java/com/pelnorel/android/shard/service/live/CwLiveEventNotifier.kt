package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.CwLiveEvent

/**
 * Tells the live screens what happened in the call; CwLiveEventService implements it for injection.
 */
interface CwLiveEventNotifier {
    suspend fun emit(event: CwLiveEvent)
}
