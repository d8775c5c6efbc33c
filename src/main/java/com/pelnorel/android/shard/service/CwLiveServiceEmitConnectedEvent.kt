/*
 * Reports a successful connection as a CONNECT event carrying true, the same type the failure case
 * sends with false.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitConnectedEvent() {
    (cwLiveEventNotifier as CwLiveEventService).emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.CONNECT, true))
}
