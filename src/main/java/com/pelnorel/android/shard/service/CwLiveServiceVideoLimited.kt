/*
 * Emits a VIDEO_LIMITED event that carries the limited flag through the service's event notifier.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

suspend fun CwLiveService.videoLimited(limited: Boolean) {
    cwLiveEventNotifier.emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.VIDEO_LIMITED, limited = limited))
}
