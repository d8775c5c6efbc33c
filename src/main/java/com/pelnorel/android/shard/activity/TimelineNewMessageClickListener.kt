/*
 * Handles a tap on TimelineActivity's new-message control in one of two ways, chosen at
 * construction. With clearTimeline set, it empties the adapter, resets the loading and opened
 * flags, sets sinceChatId to the given id and launches InitializeTimelineAction with false.
 * Otherwise it scrolls to the last item and posts NewMessageNotifierPostDelayed.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

class TimelineNewMessageClickListener(private val clearTimeline: Boolean, private val activity: TimelineActivity, private val sinceChatId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (clearTimeline) {
            activity.timelineAdapter.run {
                isLoadingBottom = false
                isLoadingTop = false
                messageMap.clear()
                messageIds = arrayOf()
                // The adapter is notified after messageMap and messageIds are cleared, so it
                // redraws from the emptied data.
                notifyDataSetChanged()
            }
            activity.finishedFlag = false
            activity.viewModel.isTimelineOpened = false
            activity.viewModel.sinceChatId = ""
            activity.viewModel.sinceChatId = sinceChatId
            activity.launchActivityWhenStarted(InitializeTimelineAction(activity, false))
        } else {
            activity.timelineScrollListener.scrolling = true
            activity.timelineLayoutManager.run {
                scrollToPosition(lastItemPosition)
            }
            // Even with a 0 ms delay, the runnable is queued on the handler, so it runs after this
            // click handler and the scroll request return.
            activity.handler.postDelayed(NewMessageNotifierPostDelayed(activity), 0)
        }
    }
}
