/*
 * Declares suspend operations on chats: three return Result, syncChatMessages, saveChat and
 * sendMessages return nothing, and fetchChat returns a nullable list.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.Chat
import com.pelnorel.android.shard.type.MessageMap

interface ChatRepository {

    suspend fun fetchChatDetails(roomId: Long, lastReadMid: String, withLoading: Boolean, force: Boolean): Result<Chat>
    suspend fun syncChatMessages(chatId: Long, cursorId: String, isInitialized: Boolean)
    suspend fun saveChat(chat: Chat)
    suspend fun sendMessages(messages: MessageMap)

    suspend fun createChat(senderId: String, message: String, isSilent: Boolean): Result<Chat>
    suspend fun archiveChat(roomId: String, lastMid: String): Result<Unit>
    /**
     * chatId may be null, and the returned ArrayList may itself be null rather than empty.
     */
    suspend fun fetchChat(chatId: Long?): ArrayList<Chat>?
}
