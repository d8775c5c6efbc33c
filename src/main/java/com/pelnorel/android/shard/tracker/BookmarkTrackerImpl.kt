/*
 * Implements the memberless interface, keeping a Tracker it never calls and an empty companion
 * object.
 */
package com.pelnorel.android.shard.tracker

class BookmarkTrackerImpl(internal val tracker: Tracker): BookmarkTracker {

    companion object

}
