/*
 * Runnable that updates the activity's read position whenever it is run.
 */
package com.pelnorel.android.shard.activity

class TimelineActivityPostDelayedRunnable(
    private val activity: TimelineActivity
) : Runnable {

    override fun run() {
        activity.updateReadPosition()
    }
}
