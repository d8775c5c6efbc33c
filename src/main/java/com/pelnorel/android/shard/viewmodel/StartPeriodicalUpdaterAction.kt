/*
 * Restarts the timeline view model's periodic updater, passing true, whenever an update request
 * event arrives; the event's contents are not read.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl

class StartPeriodicalUpdaterAction(
    private val viewModel: TimelineViewModel,
) {
    suspend fun invoke(
        event: UpdateRequestEventReceiver.UpdateRequestEvent,
    ) {
        (viewModel.periodicalUpdater as PeriodicalUpdaterImpl).restart(true)
    }
}
