/*
 * Reports a failed connection as a CONNECT event carrying false, sent through the notifier cast to
 * CwLiveEventService.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitConnectFailedEvent() {
    (cwLiveEventNotifier as CwLiveEventService).emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.CONNECT, false))
}
