/*
 * Moves the room's read position to a given message, or else to the last visible chat, and marks
 * messages read starting from the old read count; failures are logged.
 */
package com.pelnorel.android.shard.activity

import androidx.recyclerview.widget.LinearLayoutManager

internal suspend infix fun TimelineActivity.updateReadPosition(targetId: Long?) {
    // Returns early when the room's read count is zero or unread is already marked.
    if (viewModel.room.readCount == 0L) return
    if (viewModel.isUnreadMarked) return
    try {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
            ?: return
        // Without a target id, the last visible chat is used, or the last mapped message when
        // every later chat is deleted and hidden.
        val chatId = targetId ?: run {
            val firstItemPosition = layoutManager.findLastVisibleItemPosition()
            val chatIdAtTop = timelineAdapter.getChatAt(firstItemPosition).messageId.toLong()
            if (!timelineAdapter.canViewDeleted && timelineAdapter.isAllDeletedFrom(timelineAdapter.indexOfChat(chatIdAtTop.toString()) + 1))
                timelineAdapter.messageMap[timelineAdapter.messageIds[timelineAdapter.messageMap.size - 1]]?.messageId?.toLong() ?: chatIdAtTop
            else
                chatIdAtTop
        }
        if (timelineAdapter.isUnreadById(chatId)) return
        // The read position never moves backwards.
        if (chatId < viewModel.lastReadChatId) return
        val from = viewModel.room.readCount
        val to = viewModel.readChat(chatId)
        markMessagesRead(chatId, to, from)
    } catch (t: Throwable) {
        logger.logWithError(
            TimelineActivity.TAG,
            t
        )
    }
}
