/*
 * Emits a REMOTE_PEER_AUDIO_TOGGLE event carrying the remote peer's user id and whether their
 * audio is now muted, through the service's event notifier.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

class RemotePeerAudioToggleAction(
    private val service: CwLiveService,
    private val userId: Long,
    private val muted: Boolean
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.REMOTE_PEER_AUDIO_TOGGLE,
                    remotePeerUserId = userId,
                    muted = muted
                )
            )
        }
    }
}
