package com.pelnorel.android.shard.tracker

/**
 * Holds the shared Tracker but defines no tracking methods of its own.
 */
class TaskTrackerImpl(private val tracker: Tracker): TaskTracker {

    companion object

}
