/*
 * Logs an error raised in a string flow under TimelineActivity's tag through the activity's
 * logger, emitting no replacement value.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

internal class TimelineActivityDateTextErrorHandler(private val activity: TimelineActivity) {

    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        activity.logger.logWithError(TimelineActivity.TAG, error)
    }
}
