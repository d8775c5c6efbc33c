/*
 * Refreshes task state after a result comes back, logging failures instead of showing them. It
 * then clears the message input when the result asks for it.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent

/**
 * Task add or update
 */
internal suspend fun taskAddOrUpdate(
    activity: TimelineActivity,
    data: Intent?
) {
    try {
        activity.viewModel.onTaskAddOrUpdate()
    }
    catch (e: Throwable) {
        activity.logger.logWithError(TimelineActivity.TAG, e, true)
    }
    // Clearing still runs when the refresh failed, because the catch above swallows the error.
    if (data != null && data.getBooleanExtra("IS_MESSAGE_COPY", false)) {
        activity.binding.inputView.binding.timelineInputEditText.setText("")
    }
}
