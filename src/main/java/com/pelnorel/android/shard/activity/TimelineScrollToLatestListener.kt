/*
 * Handles the scroll-to-latest button of TimelineActivity by first sending a tracking event and
 * then choosing between a reload and a plain scroll. A non-blank sinceChatId resets the adapter
 * and flags and launches InitializeTimelineAction with true. Otherwise pendingFlag is set, the
 * list jumps to its last item and TimelineActivityPostDelayedRunnable is posted.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

class TimelineScrollToLatestListener(private val activity: TimelineActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // トラッキング
        val viewModel = activity.viewModel
        val tracker = viewModel.timelineTracker.value
        val roomId = viewModel.roomId
        // A null UI state counts as zero unread, so has_unread is false; an unread count of 3
        // gives true.
        val hasUnread = (viewModel.uiStateFlow.value?.unreadCount ?: 0L) > 0L
        val params = LinkedHashMap<String, Any>()
        params["has_unread"] = hasUnread
        (tracker.trackingService as TDTrackingService).trackEventWithValue(
            "timeline_tap_scroll_to_latest_message_button",
            roomId,
            params
        )

        // A blank sinceChatId, including one made only of spaces, takes the scroll-only branch.
        if (activity.viewModel.sinceChatId.isNotBlank()) {
            activity.timelineAdapter.run {
                isLoadingBottom = false
                isLoadingTop = false
                messageMap.clear()
                messageIds = arrayOf()
                notifyDataSetChanged()
            }
            activity.finishedFlag = false
            activity.viewModel.isTimelineOpened = false
            activity.viewModel.sinceChatId = ""
            activity.viewModel.sinceChatId = ""
            activity.launchActivityWhenStarted(
                    InitializeTimelineAction(
                            activity,
                            true
                    )
            )
        } else {
            activity.pendingFlag = true
            activity.timelineScrollListener.scrolling = true
            activity.timelineLayoutManager.run {
                scrollToPosition(lastItemPosition)
            }
            // The 0 ms post still defers the runnable until after this click handler and the
            // scroll request have returned.
            activity.handler.postDelayed(TimelineActivityPostDelayedRunnable(activity), 0)
        }
    }
}
