package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl

/**
 * Handles the disconnect tap: logs it, stops the live session and closes the screen.
 */
internal class DisconnectClickListener(
    private val activity: CwLiveActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val viewModel = activity.viewModel
        (viewModel.tracker as TrackerImpl).sendLog(viewModel.roomId, "live_tap_action_disconnect")
        // The log is sent before the service stops, and the screen closes only after stopping.
        activity.stopLiveService()
        activity.finish()
    }
}
