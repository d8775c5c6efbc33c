/*
 * Sends the given error to the activity's logger under the timeline tag.
 */
package com.pelnorel.android.shard.activity

internal fun logOnStartError(activity: TimelineActivity, error: Throwable) {
    val logger = activity.logger
    logger.logWithError(TimelineActivity.TAG, error, false)
}
