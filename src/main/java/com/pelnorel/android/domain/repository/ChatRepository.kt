/*
 * Chat access: add and lookup run synchronously, while reactions, deletion, sending and editing
 * suspend and return Results.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.ReactionType

interface ChatRepository {
    fun addChat(chat: Chat)
    /**
     * Returns a nullable Chat, whereas getChat below always returns a non-null Chat.
     */
    fun findChat(chatId: String): Chat?
    fun getChat(chatId: String): Chat
    suspend fun setReaction(chat: Chat, reactionType: ReactionType): Result<Unit>
    suspend fun unsetReaction(chat: Chat): Result<Unit>
    suspend fun deleteChat(chatId: String, roomId: String): Result<Unit>
    suspend fun sendChat(roomId: Long, body: String, isDraft: Boolean, isShowReply: Boolean): Result<Chat>
    suspend fun editChat(chatId: String, body: String, isDraft: Boolean): Result<Chat>
}
