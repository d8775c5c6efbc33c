/*
 * Emits a bare VIDEO_UNLIMITED event with no payload through the service's event notifier when run
 * is called.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

class VideoUnlimitedAction(
    private val service: CwLiveService
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.VIDEO_UNLIMITED
                )
            )
        }
    }
}
