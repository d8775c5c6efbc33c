package com.pelnorel.android.shard.activity

internal suspend fun checkDeleteMessageState(activity: TimelineActivity, position: Int) {
    // A missing preference counts as false, which takes the branch that skips deleted chats.
    if (activity.viewModel.preferences.getBoolean("IS_SHOW_DELETE_MESSAGE", false)) {
        if (activity.timelineLayoutManager
                .findLastVisibleItemPosition() == activity.timelineLayoutManager.lastItemPosition
        ) {
            activity.hideScrollButton()
        } else {
            activity.fadeInScrollButton()
        }
    } else {
        val chat = activity.timelineAdapter.getChatAt(activity.timelineLayoutManager.findLastVisibleItemPosition())
        // Compare against the first chat that is not deleted.
        val lastChatId = activity.timelineAdapter.messageMap.values
            .filter { !it.deleted }.map { it.messageId }.firstOrNull() ?: ""
        // The button hides only when the chat at findLastVisibleItemPosition() is the first
        // undeleted one in messageMap's iteration order.
        if (chat.messageId == lastChatId) {
            activity.hideScrollButton()
        } else {
            activity.fadeInScrollButton()
        }
    }
}
