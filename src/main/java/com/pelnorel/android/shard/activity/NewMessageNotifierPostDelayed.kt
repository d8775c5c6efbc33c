/*
 * Runnable that, whenever it runs, asks the timeline activity to update its read position.
 */
package com.pelnorel.android.shard.activity

class NewMessageNotifierPostDelayed(
    val activity: TimelineActivity
): Runnable {
    override fun run() {
        activity.updateReadPosition()
    }
}
