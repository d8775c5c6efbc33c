/*
 * Wraps ChatDataSourceImpl with the chat memory cache. Lookups by id are served from
 * chatMemoryCacheHolder where present and fill it on a miss. Saves and clears update the cache
 * before delegating, and room-level queries bypass it.
 */
package com.pelnorel.android.datasource.local.chat

import com.pelnorel.android.repository.datasource.chat.ChatDataSource

class ChatDataSourceMemoryCacheImpl(
    val dataSource: ChatDataSourceImpl,
    val chatMemoryCacheHolder: ChatCacheHolder
) : ChatDataSource {
    override fun saveChats(list: ArrayList<ChatDataSource.Chat>) {
        list.forEach { chatMemoryCacheHolder.putCached(it.chatId, it) }
        return this.dataSource.saveChats(list)
    }

    override fun saveChat(chat: ChatDataSource.Chat) {
        chatMemoryCacheHolder.putCached(chat.chatId, chat)
        return dataSource.saveChat(chat)
    }

    override fun clear() {
        chatMemoryCacheHolder.cache.clear()
        return dataSource.clear()
    }

    /**
     * Cached chats are added first, in input order, followed by the dataSource results for the
     * rest, so ids [a, b, c] with only b cached return b before a and c. dataSource is still
     * called when every id was cached, with an empty list.
     */
    override fun findChatsByIds(chatIds: List<String>): List<ChatDataSource.Chat> {
        val returnList = arrayListOf<ChatDataSource.Chat>()
        val remainChatIds = arrayListOf<String>()

        chatIds.forEach {
            if (chatMemoryCacheHolder.contains(it)) {
                // checkNotNull turns a null lookup into an IllegalStateException.
                returnList.add(checkNotNull(chatMemoryCacheHolder.getCached(it)) as ChatDataSource.Chat)
            } else {
                remainChatIds.add(it)
            }
        }

        dataSource.findChatsByIds(remainChatIds).let {
            it.forEach { chat ->
                chatMemoryCacheHolder.putCached(chat.chatId, chat)
            }
            returnList.addAll(it)
        }
        return returnList.toList()
    }

    override fun getLatestTalkTime(roomId: Long): Long = dataSource.getLatestTalkTime(roomId)

    override fun countByRoomId(roomId: Long): Long = dataSource.countByRoomId(roomId)

    override fun findChat(chatId: String): ChatDataSource.Chat? {
        if (chatMemoryCacheHolder.contains(chatId)) {
            return chatMemoryCacheHolder.getCached(chatId) as ChatDataSource.Chat?
        }
        return dataSource.findChat(chatId)?.also { chatMemoryCacheHolder.putCached(chatId, it) }
    }
}
