package com.pelnorel.android.shard.data.repository

import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap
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

    fun addChat(chat: Chat) {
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

    fun findChat(chatId: String): Chat? = dataSource.findChat(chatId)?.let(chatMapper::toChat)

    fun countByRoomId(roomId: Long): Long = dataSource.countByRoomId(roomId)

    /**
     * Tells the server the room is read up to messageId; success carries the room's read number.
     */
    suspend fun changeReadChat(roomId: Long, messageId: String, isUnRead: Boolean): Result<Long> =
        apiService.changeReadChat(roomId, messageId, isUnRead)
}
