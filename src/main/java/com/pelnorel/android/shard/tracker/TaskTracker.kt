package com.pelnorel.android.shard.tracker

/**
 * The my-task list's events for tasks whose message lies behind the message limit.
 */
interface TaskTracker {
    fun trackShowTask(messageCreateTime: Long)
    fun trackTappedTask(messageCreateTime: Long)
}
