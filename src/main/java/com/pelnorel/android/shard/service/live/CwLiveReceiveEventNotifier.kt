package com.pelnorel.android.shard.service.live

import com.pelnorel.android.shard.event.CwLiveReceiveEvent

/**
 * Tells the incoming-call screens that a live was answered elsewhere; CwLiveReceiveEventService
 * implements it for injection.
 */
interface CwLiveReceiveEventNotifier {
    suspend fun onReceive(event: CwLiveReceiveEvent)
}
