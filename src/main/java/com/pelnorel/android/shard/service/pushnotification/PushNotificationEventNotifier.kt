package com.pelnorel.android.shard.service.pushnotification

import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver

/**
 * Tells the screens waiting for a refresh that a push arrived; PushNotificationEventService
 * implements it for injection.
 */
interface PushNotificationEventNotifier {
    suspend fun onCreate(event: UpdateRequestEventReceiver.UpdateRequestEvent)
}
