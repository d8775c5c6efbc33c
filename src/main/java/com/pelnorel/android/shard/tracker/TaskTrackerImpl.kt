package com.pelnorel.android.shard.tracker

/**
 * Sends the my-task list's events through the shared Tracker, as the room task list does.
 */
class TaskTrackerImpl(private val tracker: Tracker): TaskTracker {

    override fun trackShowTask(messageCreateTime: Long) {
        tracker.sendEvent("TaskTracker", "my_task_show_with_limit_message", linkedMapOf("message_create_time" to messageCreateTime))
    }

    override fun trackTappedTask(messageCreateTime: Long) {
        tracker.sendEvent("TaskTracker", "my_task_detail_show_limit_message_alert", linkedMapOf("message_create_time" to messageCreateTime))
    }

    companion object

}
