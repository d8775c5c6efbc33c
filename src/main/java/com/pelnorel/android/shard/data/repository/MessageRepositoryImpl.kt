/*
 * Runs a message search through the API service and turns a successful response into a
 * SearchMessageInfo. The result holds a MessageMap of Chat entries, keyed by the response map's
 * keys, plus a list of limited messages. A failed call is passed on as the same failure.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.SearchMessageInfo
import com.pelnorel.android.domain.repository.MessageRepository
import com.pelnorel.android.shard.domainservice.ApiService

class MessageRepositoryImpl(private val apiService: ApiService) : MessageRepository {

    override suspend fun searchMessage(query: String, roomId: Long?): Result<SearchMessageInfo> =
        apiService.searchMessage(query, roomId).fold(
            onSuccess = { response ->
                val messages = MessageMap()
                response.message.toList().forEach {
                    // A missing roomId or editTime becomes 0, and reactionsJson is always an empty
                    // string.
                    messages[it.first] =
                        Chat.create(
                            chatId = it.second.id,
                            message = it.second.message,
                            accountId = it.second.accountId,
                            roomId = it.second.roomId ?: 0,
                            talkTime = it.second.talkTime,
                            updateTime = it.second.editTime ?: 0,
                            reactionsJson = ""
                        )
                }
                val limitedMessageData = response.messageLimitData?.limitedMessageList?.map {
                    // If messageLimitData or its limitedMessageList is null, the result is an
                    // empty list, never null.
                    LimitedMessage(roomId = it.roomId, accountId = it.accountId, createdAt = it.createdAt, messageId = it.messageId)
                } ?: emptyList()
                Result.success(SearchMessageInfo(messages, limitedMessageData))
            },
            onFailure = { Result.failure(it) }
        )
}
