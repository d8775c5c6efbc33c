package com.pelnorel.android.shard.activity

internal suspend fun checkDeleteMessageState(activity: TimelineActivity, position: Int) {
    // A missing preference counts as false, which takes the branch that skips deleted chats.
    if (activity.getViewModel().preferences.getBoolean("IS_SHOW_DELETE_MESSAGE", false)) {
        if (activity.getTimelineLayoutManager()
                .c1() == activity.getTimelineLayoutManager().x1()
        ) {
            activity.hideScrollButton()
        } else {
            TimelineActivity.fadeInScrollButton(activity)
        }
    } else {
        val chat = activity.getTimelineAdapter()
            .getChat(activity.getTimelineLayoutManager().c1())
        // Compare against the first chat that is not deleted.
        val lastChatId = activity.getTimelineAdapter().chatMap.values
            .filter { !it.isDeleted }.map { it.messageId }.firstOrNull() ?: ""
        // The button hides only when the chat at c1() is the first undeleted one in chatMap's
        // iteration order.
        if (chat.messageId == lastChatId) {
            activity.hideScrollButton()
        } else {
            TimelineActivity.fadeInScrollButton(activity)
        }
    }
}
