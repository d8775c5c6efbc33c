/*
 * Applies a room update to the view model, then resets the toolbar title and up button, the
 * options menu, the member requests and the input view; any Throwable is logged rather than
 * thrown.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.UpdateEvent

@Suppress("TooGenericExceptionCaught")
internal suspend fun handleRoomUpdate(activity: TimelineActivity, event: UpdateEvent) {
    try {
        activity.viewModel.onUpdateRoom(event)
        activity.setSupportActionBar(activity.binding.toolbar)
        val supportActionBar = activity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = activity.viewModel.room.name
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        activity.invalidateOptionsMenu()
        activity.initializeMemberRequests()
        activity.initializeInputView(false)
    } catch (t: Throwable) {
        activity.logger.logWithError(TimelineActivity.TAG, t, false)
    }
}
