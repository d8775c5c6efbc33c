/*
 * Backs both update-event interfaces with one shared flow, so emitted events reach every current
 * collector.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.event.UpdateEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class UpdateEventService : UpdateEventNotifier, UpdateEventReceiver {

    override val events: MutableSharedFlow<UpdateEvent> = MutableSharedFlow()
}
