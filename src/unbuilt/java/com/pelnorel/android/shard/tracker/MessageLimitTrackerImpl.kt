package com.pelnorel.android.shard.tracker

/**
 * Holds the shared Tracker but defines no tracking methods of its own.
 */
class MessageLimitTrackerImpl(internal val tracker: Tracker): MessageLimitTracker {
    companion object
}
