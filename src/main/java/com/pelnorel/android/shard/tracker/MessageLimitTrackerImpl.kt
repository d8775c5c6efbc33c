package com.pelnorel.android.shard.tracker

/**
 * Sends the message limitation events through the shared Tracker.
 */
class MessageLimitTrackerImpl(internal val tracker: Tracker): MessageLimitTracker {
    // The same event the notice itself sends when tapped (RoomListFragment, TimelineAdapter).
    override fun tapLimitationInfo() = tracker.sendRoomLog(
        "MessageLimitTracker",
        "free_plan_limit_notification_view_tap_free_plan_limited_notification"
    )

    companion object
}
