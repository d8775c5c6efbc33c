package com.pelnorel.android.shard.data.repository

import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.chat.ChatErrorHandler
import com.pelnorel.android.shard.domainservice.ApiService

/**
 * Messages kept in the local store through dataSource, and the room's read state on the server.
 * A full disk goes to errorHandler.
 */
class ChatRepositoryImpl(
    private val apiService: ApiService,
    val dataSource: ChatDataSource,
    val errorHandler: ChatErrorHandler,
    private val accountRepository: AccountRepository,
) : ChatRepository {
    internal val chatMapper = ChatMapper

    fun addChats(messages: MessageMap) {
        if (messages.isEmpty()) return
        try {
            dataSource.saveChats(ArrayList(messages.values.map(chatMapper::toChatDataSource)))
        } catch (e: SQLiteFullException) {
            errorHandler.handleFullStorage(e)
        }
    }

    override fun addChat(chat: Chat) {
        try {
            dataSource.saveChat(chatMapper.toChatDataSource(chat))
        } catch (e: SQLiteFullException) {
            errorHandler.handleFullStorage(e)
        }
    }

    /**
     * Stores the messages of a server update, as addChats does.
     */
    fun saveMessages(messages: MessageMap) = addChats(messages)

    override fun findChat(chatId: String): Chat? = dataSource.findChat(chatId)?.let(chatMapper::toChat)

    // A message not in the local store reads as Chat.EMPTY.
    override fun getChat(chatId: String): Chat = findChat(chatId) ?: Chat.EMPTY

    override suspend fun setReaction(chat: Chat, reactionType: ReactionType): Result<Unit> =
        apiService.setReaction(chat.roomId, chat.messageId, reactionType.type)

    override suspend fun unsetReaction(chat: Chat): Result<Unit> =
        apiService.unsetReaction(chat.roomId, chat.messageId)

    // The server takes the message by its id and room.
    override suspend fun deleteChat(chatId: String, roomId: String): Result<Unit> =
        apiService.deleteChat(Chat().apply {
            messageId = chatId
            this.roomId = roomId.toLong()
        })

    // A draft send clears the room's draft flag (notify); isShowReply goes out as the read flag.
    override suspend fun sendChat(roomId: Long, body: String, isDraft: Boolean, isShowReply: Boolean): Result<Chat> =
        apiService.sendChat(accountRepository.getMyId(), roomId, body, isDraft, isShowReply)

    // The edited message keeps its sender, room and talk time from the stored copy.
    override suspend fun editChat(chatId: String, body: String, isDraft: Boolean): Result<Chat> =
        getChat(chatId).let { apiService.editChat(it.accountId, it.roomId, chatId, body, isDraft, it.talkTime) }

    fun countByRoomId(roomId: Long): Long = dataSource.countByRoomId(roomId)

    /**
     * Tells the server the room is read up to messageId; success carries the room's read number.
     */
    suspend fun changeReadChat(roomId: Long, messageId: String, isUnRead: Boolean): Result<Long> =
        apiService.changeReadChat(roomId, messageId, isUnRead)
}
