/*
 * Loads the chats newer than the given chat through the view model, fetches extra user information
 * for them in this room, and returns the map; a failed fetch is rethrown.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap

/**
 * 新しいメッセージ一覧を取得する。
 */
internal class LoadNewMessages(
    private val chat: Chat,
    private val viewModel: TimelineViewModel,
) {
    suspend fun run(): MessageMap {
        // Nothing is requested when there is no chat to start from or no since-chat ID is set.
        if (this.chat == Chat.EMPTY || viewModel.sinceChatId.isBlank()) {
            return MessageMap.emptyMap()
        }

        val map = viewModel.loadNewChats(this.chat.messageId)
        if (map.isEmpty()) {
            // Only this empty branch sets the flag; a non-empty result leaves it as it was.
            viewModel.isSinceChatIdBlank = true
            return MessageMap.emptyMap()
        }
        viewModel.fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(
            viewModel.roomId,
            map.values.toList(),
        ).getOrThrow()
        return map
    }
}
