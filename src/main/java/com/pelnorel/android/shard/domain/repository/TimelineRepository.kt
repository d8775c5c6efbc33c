/*
 * Declares suspending timeline loads for a room: room info anchored at a message id, a jump to a
 * message, and chats newer or older than a given message id. Each result is wrapped in Result;
 * only the first two take a force flag.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.domain.model.ChatList
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.chat.ChatListResponse
import com.pelnorel.android.shard.domainservice.ApiService

interface TimelineRepository {
    suspend fun getRoomInfo(room: Room, messageId: String, force: Boolean): Result<ApiService.RoomInfo>
    suspend fun jumpMessage(roomId: Long, messageId: String, force: Boolean): Result<ApiService.RoomInfo>
    /**
     * Newer chats come back as a MessageMap, older ones as a ChatList.
     */
    suspend fun loadNewChats(roomId: Long, messageId: String): Result<MessageMap>
    suspend fun loadOldChats(
        roomId: Long,
        messageId: String
    ): Result<com.pelnorel.android.domain.model.ChatList>
}
