/*
 * Emits a REMOTE_PEER_LEAVE event carrying only the departing peer's user id through the service's
 * event notifier, with no member object.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

class RemotePeerLeaveAction(
    private val service: CwLiveService,
    private val userId: Long
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.REMOTE_PEER_LEAVE,
                    remotePeerUserId = userId
                )
            )

        }
    }
}
