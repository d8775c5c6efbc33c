package com.pelnorel.android.shard.tracker

/**
 * Tracks the taps on the message limitation notice.
 */
interface MessageLimitTracker {
    fun tapLimitationInfo()

}
