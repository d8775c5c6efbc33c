/*
 * Pushes each collected TimelineUiState's read and unread counts into the timeline adapter's two
 * sequence fields.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.viewmodel.TimelineUiState

internal class TimelineActivityUiStateCollector(private val activity: TimelineActivity) {

    suspend operator fun invoke(state: TimelineUiState) {
        activity.timelineAdapter.apply {
            this.lastReadSeq = state.readCount
            this.firstSeq = state.unreadCount
        }
    }
}
