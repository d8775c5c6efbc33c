/*
 * Implements the memberless interface, keeping a Tracker it never calls and an empty companion
 * object.
 */
package com.pelnorel.android.shard.tracker

class TaskListTrackerImpl(internal val tracker: Tracker) : TaskListTracker {
    companion object

}
