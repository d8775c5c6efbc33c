/*
 * Loads the chats older than the given chat through the view model, then fetches extra user
 * information for them in this room before returning the map.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap

/**
 * 古いメッセージ一覧を取得する。
 */
internal class LoadMoreMessages(
    private val chat: Chat,
    private val viewModel: TimelineViewModel,
) {
    suspend fun run(): MessageMap {
        // Sentinel chats carry no real message to page back from, so they return an empty map
        // without any loading.
        if (this.chat == Chat.EMPTY ||
            this.chat == Chat.MY_CHAT ||
            this.chat == Chat.OTHER_CHAT
        ) {
            return MessageMap.emptyMap()
        }

        val map = viewModel.loadOldChats(this.chat.messageId)
        if (map.isEmpty()) {
            return MessageMap.emptyMap()
        }
        // getOrThrow makes a failed user-information fetch fail the whole load instead of
        // returning partial data.
        viewModel.fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(
            viewModel.roomId,
            map.values.toList(),
        ).getOrThrow()
        return map
    }
}
