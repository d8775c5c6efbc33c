/*
 * Emits a REMOTE_PEER_VIDEO_TOGGLE event that carries the joinMembers entry for uid rather than
 * the uid itself.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitRemotePeerVideoToggle(uid: Long, enable: Boolean) {
    val eventNotifier = cwLiveEventNotifier
    val type = CwLiveEvent.CwLiveEventType.REMOTE_PEER_VIDEO_TOGGLE
    // The lookup runs just before emitting, so the event holds this uid's current entry.
    val member = joinMembers[uid]
    (eventNotifier as CwLiveEventService).emit(CwLiveEvent(type, enabled = enable, member = member))
}
