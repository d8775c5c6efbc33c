package com.pelnorel.android.feature.inappupdate.event

/**
 * [InAppUpdateEvent.Downloaded] を受信するリスナー
 */
internal interface InAppUpdateDownloadedEventReceiver
