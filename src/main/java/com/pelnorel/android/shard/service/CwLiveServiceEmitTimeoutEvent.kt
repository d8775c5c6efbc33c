/*
 * Emits a TIMEOUT event with only its type set, through the notifier cast to CwLiveEventService.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitTimeoutEvent() {
    (cwLiveEventNotifier as CwLiveEventService).emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.TIMEOUT))
}
