/*
 * Push-triggered update requests from onCreate go into eventFlow for waiting screens. emit
 * suspends until current collectors take each event, and later collectors see none.
 */
package com.pelnorel.android.shard.service.pushnotification

import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class PushNotificationEventService: PushNotificationEventNotifier, UpdateRequestEventReceiver {
    val eventFlow: MutableSharedFlow<UpdateRequestEventReceiver.UpdateRequestEvent> = MutableSharedFlow()

    override suspend fun onCreate(event: UpdateRequestEventReceiver.UpdateRequestEvent) {
        eventFlow.emit(event)
    }

}
