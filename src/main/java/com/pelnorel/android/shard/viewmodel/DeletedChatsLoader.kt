/*
 * Looks up chats by the given IDs directly in the chat repository's data source, maps each to a
 * domain Chat, and marks every one as deleted by setting both its body and system message to the
 * localized deleted-chat string.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.chat.GetChatListByChatIdUseCaseImpl
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import jp.ecstudio.chatworkandroid.R

/**
 * 引数のchatIdsに該当するメッセージを一覧で取得する。
 */
internal class DeletedChatsLoader(
    private val viewModel: TimelineViewModel,
    private val chatIds: ArrayList<String>,
) {
    suspend fun run(): List<Chat> {
        val useCase = viewModel.getChatListByChatIdUseCase as GetChatListByChatIdUseCaseImpl
        val chatRepository = useCase.chatRepository as ChatRepositoryImpl
        // A null lookup result becomes an empty list, so IDs that match nothing give an empty
        // result rather than an error.
        return chatRepository.dataSource.findChatsByIds(chatIds).orEmpty()
            .map { chatRepository.chatMapper.toChat(it) }
            .map { chat ->
                val message = viewModel.appContext.getString(R.string.chat_deleted)
                chat.also {
                    it.body = message
                    it.systemMessage = message
                    it.deleted = true
                }
            }
    }
}
