/*
 * Declares a local chat store that can save one or many Chat rows, clear them, look rows up by
 * chatId or a list of ids, and report each room's latest talkTime and row count.
 */
package com.pelnorel.android.repository.datasource.chat

interface ChatDataSource {
  /**
   * Flags such as deleted and isMention are Int, and accountIds and reactions are single strings.
   */
  data class Chat(
    val chatId: String,
    val message: String,
    val accountId: Long,
    val accountIds: String,
    val roomId: Long,
    val talkTime: Long,
    val updateTime: Long,
    val unread: Int,
    val deleted: Int,
    val isMention: Int,
    val type: String,
    val systemMessage: String,
    val isSystemMessage: Int,
    val isAutoCreatedMessage: Int,
    val reactions: String
  )

  fun saveChats(chats: ArrayList<Chat>)
  fun saveChat(chat: Chat)
  fun clear()
  fun findChat(chatId: String): Chat?
  fun findChatsByIds(ids: List<String>): List<Chat>?
  fun getLatestTalkTime(roomId: Long): Long
  fun countByRoomId(roomId: Long): Long
}
