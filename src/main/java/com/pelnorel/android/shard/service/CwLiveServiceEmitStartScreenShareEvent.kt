/*
 * Emits a START_SCREEN_SHARE event with only its type set, through the notifier cast to
 * CwLiveEventService.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitStartScreenShareEvent() {
    (cwLiveEventNotifier as CwLiveEventService).emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.START_SCREEN_SHARE))
}
