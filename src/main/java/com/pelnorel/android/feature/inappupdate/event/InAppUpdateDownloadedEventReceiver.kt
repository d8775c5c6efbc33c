/*
 * Gives read-only access to a flow of download-finished events, with no way to send them.
 */
package com.pelnorel.android.feature.inappupdate.event

import kotlinx.coroutines.flow.Flow

/**
 * [InAppUpdateEvent.Downloaded] を受信するリスナー
 */
interface InAppUpdateDownloadedEventReceiver {
    val downloadedEvents: Flow<InAppUpdateEvent.Downloaded>
}
