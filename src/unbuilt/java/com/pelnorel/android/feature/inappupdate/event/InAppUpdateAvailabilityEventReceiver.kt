package com.pelnorel.android.feature.inappupdate.event

/**
 * [InAppUpdateEvent.Availability] を受信するリスナー
 */
internal interface InAppUpdateAvailabilityEventReceiver
