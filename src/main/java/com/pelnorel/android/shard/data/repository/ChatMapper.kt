/*
 * Converts chats between the domain Chat model and the ChatDataSource.Chat storage row. Booleans
 * are stored as 1 or 0 integers, and the accountIds set is stored as a JSON array string. Reading
 * back reverses both of these conversions.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

object ChatMapper {
    fun toChatDataSource(chat: Chat): ChatDataSource.Chat {

        // A set of ids 3 and 7 is encoded as a JSON array string such as [3,7].
        val accountIdsJson = Json.encodeToString(chat.accountIds)

        return ChatDataSource.Chat(
            chat.messageId,
            chat.body,
            chat.accountId,
            accountIdsJson,
            chat.roomId,
            chat.talkTime,
            chat.updateTime,
            if (chat.unread) 1 else 0,
            if (chat.deleted) 1 else 0,
            if (chat.mention) 1 else 0,
            chat.messageType,
            chat.systemMessage,
            if (chat.isSystemMessage) 1 else 0,
            if (chat.isAutoCreatedMessage) 1 else 0,
            chat.reactionsJson,
        )
    }

    fun toChat(chat: ChatDataSource.Chat?): Chat {
        if (chat == null) {
            // A missing row maps to Chat.EMPTY rather than a newly built Chat.
            return Chat.EMPTY
        }

        return Chat().also {
            it.messageId = chat.chatId
            it.body = chat.message
            it.accountId = chat.accountId

            // The string must be a JSON array of numbers, or parsing throws. For example,
            // "[3,7,3]" becomes the set {3,7}, with duplicates collapsed.
            val jsonElement = Json.parseToJsonElement(chat.accountIds)
            val jsonArray = jsonElement.jsonArray
            it.accountIds =
                jsonArray.map { it.jsonPrimitive.long }.toHashSet()

            it.roomId = chat.roomId
            it.talkTime = chat.talkTime
            it.updateTime = chat.updateTime
            // Only exactly 1 reads as true, so stored values such as 2 or -1 come back as false.
            it.unread = chat.unread == 1
            it.deleted = chat.deleted == 1
            it.mention = chat.isMention == 1
            it.messageType = chat.type
            it.systemMessage = chat.systemMessage
            it.isSystemMessage = chat.isSystemMessage == 1
            it.isAutoCreatedMessage = chat.isAutoCreatedMessage == 1
            it.reactionsJson = chat.reactions
        }
    }

}
