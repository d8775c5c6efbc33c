/*
 * Hands a throwable to the activity's logger, tagged TimelineActivity.TAG, from inside an Int
 * collector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Int>.logCollectError(
    activity: TimelineActivity,
    e: Throwable
) {
    activity.logger.logWithError(TimelineActivity.TAG, e, true)
}
