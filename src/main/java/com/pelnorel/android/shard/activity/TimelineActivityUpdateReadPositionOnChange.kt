/*
 * Triggers TimelineActivity.updateReadPosition(), which takes no argument, on each change.
 */
package com.pelnorel.android.shard.activity

internal suspend fun updateReadPositionOnChange(activity: TimelineActivity, value: Int) {
    activity.updateReadPosition()
}
