/*
 * Emits a bare ERROR event, with no member or other payload, through the service's event notifier.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

class ErrorEventAction(
    private val service: CwLiveService
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.ERROR
                )
            )
        }
    }
}
