/*
 * Emits a SERVER_MESSAGE_RECEIVE event with no message content through the service's event
 * notifier, so listeners learn only that a message arrived.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

class ServerMessageReceiveAction(
    private val service: CwLiveService
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.SERVER_MESSAGE_RECEIVE
                )
            )
        }
    }
}
