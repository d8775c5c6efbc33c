/*
 * Wraps the given member in a REMOTE_PEER_JOIN event and emits it through the service's event
 * notifier when run is called from a coroutine.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.domain.model.CwLiveMember
import com.pelnorel.android.shard.event.CwLiveEvent

class AddJoinMemberAction(
    private val service: CwLiveService,
    private val member: CwLiveMember
) {
    suspend fun run() {
        with(service.cwLiveEventNotifier) {
            emit(
                CwLiveEvent(
                    type = CwLiveEvent.CwLiveEventType.REMOTE_PEER_JOIN,
                    member = member
                )
            )
        }
    }
}
