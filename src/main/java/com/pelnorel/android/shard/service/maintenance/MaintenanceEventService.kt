/*
 * Holds a MaintenanceEvent flow for receivers to collect. No method here emits into it, so events
 * come only from code that holds eventFlow.
 */
package com.pelnorel.android.shard.service.maintenance

import com.pelnorel.android.shard.event.MaintenanceEvent
import com.pelnorel.android.shard.ui.receiver.MaintenanceEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class MaintenanceEventService: MaintenanceEventNotifier, MaintenanceEventReceiver {
    val eventFlow: MutableSharedFlow<MaintenanceEvent> = MutableSharedFlow()

}
