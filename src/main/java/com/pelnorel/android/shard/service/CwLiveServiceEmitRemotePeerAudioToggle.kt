/*
 * Emits a REMOTE_PEER_AUDIO_TOGGLE event that names the peer by its raw uid and stores the enable
 * argument in the event's muted field.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitRemotePeerAudioToggle(uid: Long, enable: Boolean) {
    (cwLiveEventNotifier as CwLiveEventService).emit(
        CwLiveEvent(CwLiveEvent.CwLiveEventType.REMOTE_PEER_AUDIO_TOGGLE, remotePeerUserId = uid, muted = enable)
    )
}
