/*
 * Emits a BLUETOOTH_SCO_FAILED event through the service's notifier, which must be a
 * CwLiveEventService or the cast throws.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.service.live.CwLiveEventService

internal suspend fun CwLiveService.emitBluetoothScoFailedEvent() {
    (cwLiveEventNotifier as CwLiveEventService).emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.BLUETOOTH_SCO_FAILED))
}
