/*
 * Gives read-only access to a flow of availability events, with no way to send them.
 */
package com.pelnorel.android.feature.inappupdate.event

import kotlinx.coroutines.flow.Flow

/**
 * [InAppUpdateEvent.Availability] を受信するリスナー
 */
interface InAppUpdateAvailabilityEventReceiver {
    val availabilityEvents: Flow<InAppUpdateEvent.Availability>
}
