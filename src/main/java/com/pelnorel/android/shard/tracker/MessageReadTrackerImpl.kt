/*
 * Implements the memberless interface, keeping a private Tracker it never calls and an empty
 * companion object.
 */
package com.pelnorel.android.shard.tracker

class MessageReadTrackerImpl(private val tracker: Tracker) : MessageReadTracker {

    companion object

}
