package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat

internal suspend fun updateCountOnChat(activity: TimelineActivity, chat: Chat) {
    // Uses the adapter's whole messageMap size at call time, not a per-chat increment.
    activity.viewModel
        .updateChatCount(activity.timelineAdapter.messageMap.size)
}
