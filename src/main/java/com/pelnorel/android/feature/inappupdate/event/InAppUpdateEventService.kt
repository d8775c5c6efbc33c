/*
 * Sends every pushed in-app update event through one shared flow and gives each receiver a view
 * filtered to its own type. Only the latest event of either type is replayed, so a late collector
 * gets nothing if that event was the other type.
 */
package com.pelnorel.android.feature.inappupdate.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

class InAppUpdateEventService :
    InAppUpdateEventNotifier,
    InAppUpdateDownloadedEventReceiver,
    InAppUpdateAvailabilityEventReceiver {

    /**
     * イベントを受信するフロー
     */
    val events = MutableSharedFlow<InAppUpdateEvent>(replay = 1)

    /**
     * ダウンロード完了の通知イベントを受信するフロー
     */
    override val downloadedEvents = events.filterIsInstance<InAppUpdateEvent.Downloaded>()

    /**
     * アプリ内アップデート情報の通知イベントを受信するフロー
     */
    override val availabilityEvents = events.filterIsInstance<InAppUpdateEvent.Availability>()

    /**
     * With one buffered slot, emit can suspend until slow collectors take the previous event; with
     * no collectors it returns at once.
     */
    override suspend fun push(event: InAppUpdateEvent) {
        events.emit(event)
    }
}
