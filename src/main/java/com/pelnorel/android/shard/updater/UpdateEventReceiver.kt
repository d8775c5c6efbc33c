package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.event.UpdateEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * The updates the updater found, as events for the screens.
 */
interface UpdateEventReceiver {

    val events: SharedFlow<UpdateEvent>
}
