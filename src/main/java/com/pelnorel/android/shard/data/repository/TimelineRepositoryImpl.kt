/*
 * Wraps ApiService timeline calls and copies their side data into local stores. Successful
 * room-info results refresh a room's icon or name from stored user records, save the room, and
 * hand any tasks and files to their repositories. Jump results skip the room update and only
 * forward tasks and files. New chats pass through unchanged. Old chats are rebuilt into domain
 * Chat entries keyed by message id, plus an optional list of limited messages. Local work runs on
 * the injected dispatcher.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.ChatList
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.MyChatRepository
import com.pelnorel.android.domain.syntax.MessageType
import com.pelnorel.android.repository.datasource.chat.Chat
import com.pelnorel.android.repository.datasource.chat.ChatListResponse
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.domain.repository.FileRepository
import com.pelnorel.android.shard.domain.repository.TaskRepository
import com.pelnorel.android.shard.domain.repository.TimelineRepository
import com.pelnorel.android.shard.domainservice.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.error.AppUtils.failureFromMessage

class TimelineRepositoryImpl(
    private val apiService: ApiService,
    private val accountRepository: AccountRepository,
    private val myChatRepository: MyChatRepository,
    private val fileRepository: FileRepository,
    private val taskRepository: TaskRepository,
    private val roomDao: RoomDao,
    private val userDao: UserDao,
    private val coroutineDispatcher: CoroutineDispatcher,
) : TimelineRepository {

    /**
     * The API result is returned unchanged, and the local updates run inside onSuccess before it
     * returns, so a failed call touches no local data.
     */
    override suspend fun getRoomInfo(room: Room, messageId: String, force: Boolean): Result<ApiService.RoomInfo> =
        apiService.getRoomInfoForRoom(room, myChatRepository.getIdFromShardPreferences(), messageId, force)
            .onSuccess {
                withContext(coroutineDispatcher) {
                    when {
                        // Only my-chat and direct-chat rooms are changed here. Any other room is
                        // saved as it arrived.
                        room.isMyChat() -> {
                            val account = userDao.findUserById(accountRepository.getMyId())
                            // A blank avatar URL leaves the room's existing icon in place.
                            if (!account.avatarUrl.isBlank()) {
                                room.updateIcon(account.avatarUrl)
                            }
                        }
                        room.isDirectChat() -> {
                            val account = userDao.findUserByIdOrNull(room.directChatAccountId)
                            // A missing user or a blank name keeps the room's current name.
                            if (account != null && !account.name.isBlank()) {
                                room.updateName(account.name)
                            }
                        }
                    }
                    // The room is saved after the name and icon updates so the stored row includes
                    // them, and this happens for every room type.
                    roomDao.saveRoom(room)
                    syncTasks(it.tasks)
                    // A null or empty file list skips addFiles entirely.
                    it.files?.takeUnless { files -> files.isEmpty() }?.let { files -> fileRepository.addFiles(files) }
                }
            }

    /**
     * Loads the room locally before the request. Unlike getRoomInfo, the room itself is never
     * updated or saved here.
     */
    override suspend fun jumpMessage(roomId: Long, messageId: String, force: Boolean): Result<ApiService.RoomInfo> {
        val room = withContext(coroutineDispatcher) {
            roomDao.getRoom(roomId)
        }
        // Room.EMPTY marks a missing room, and the call fails with a message instead of reaching
        // the API.
        if (room == Room.EMPTY) {
            return failureFromMessage("Room information is nothing")
        }
        return apiService.jumpMessage(room!!, messageId, force)
            .onSuccess {
                withContext(coroutineDispatcher) {
                    syncTasks(it.tasks)
                    it.files?.takeUnless { files -> files.isEmpty() }?.let { files -> fileRepository.addFiles(files) }
                }
            }
    }

    /**
     * Returned directly from the API with no local side effects.
     */
    override suspend fun loadNewChats(roomId: Long, messageId: String): Result<MessageMap> =
        apiService.loadNewChats(roomId, messageId)

    /**
     * Each chat in the response becomes a domain Chat stored under its id. A null chatList
     * produces an empty map.
     */
    override suspend fun loadOldChats(
        roomId: Long,
        messageId: String
    ): Result<com.pelnorel.android.domain.model.ChatList> =
        apiService.loadOldChats(roomId, messageId)
            .map { response ->
                val messageMap = MessageMap().also { map ->
                    response.chatList?.forEach { chat ->
                        map.put(
                            chat.id,
                            com.pelnorel.android.domain.model.Chat().apply {
                                this.messageId = chat.id
                                body = chat.message
                                // A missing mention flag counts as no mention.
                                mention = chat.isMention ?: false
                                accountId = chat.accountId
                                this.roomId = roomId
                                talkTime = chat.talkTime
                                // With no edit time, updateTime is 0.
                                updateTime = chat.editTime ?: 0L
                                // Deletion is read only from the type string, not from a separate
                                // field.
                                deleted = chat.type == "delete_message_type"
                                // The nullable list serializer means a null reactions list is
                                // stored as JSON null rather than failing.
                                reactionsJson = Chat.format.encodeToString(
                                    ListSerializer(Chat.Reaction.serializer()).nullable,
                                    chat.reactions
                                )
                                index = chat.index ?: 0L
                                // A missing type defaults to text. Text messages skip the block
                                // below, so their system fields keep the defaults from Chat().
                                messageType = chat.type ?: "text_message_type"
                                if (messageType != "text_message_type") {
                                    // Unknown message types are shown as plain text
                                    if (!MessageType.isKnownMessageType(messageType)) {
                                        // For example, an unrecognized type is shown as text, with
                                        // its system fields cleared.
                                        messageType = "text_message_type"
                                        systemMessage = ""
                                        isSystemMessage = false
                                        isAutoCreatedMessage = false
                                    } else {
                                        val systemMessageData = chat.systemMessageData
                                        systemMessage = systemMessageData?.message ?: ""
                                        // A known non-text type counts as a system message only
                                        // when systemMessageData is present, and its text falls
                                        // back to empty.
                                        isSystemMessage = systemMessageData != null
                                        // Only these four types are flagged as auto-created. Every
                                        // other known type is false.
                                        isAutoCreatedMessage = when (messageType) {
                                            "add_contact_by_business_auto_connection_message_type" -> true
                                            "add_member_by_system_message_type" -> true
                                            "create_my_chat_message_type" -> true
                                            "add_contact_message_type" -> true
                                            else -> false
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
                // The limited list is null when messageLimitData or its inner list is absent.
                // Otherwise each entry's fields are copied in order.
                ChatList(messageMap, response.messageLimitData?.limitedMessageList?.map { message ->
                    LimitedMessage(
                        message.roomId,
                        message.accountId,
                        message.messageId,
                        message.createdAt
                    )
                })
            }

    /**
     * A null or empty task list is skipped, so addTasks only ever receives a non-empty list.
     */
    private suspend fun syncTasks(tasks: List<Task>?) {
        tasks?.takeIf { it.isNotEmpty() }?.let {
            taskRepository.addTasks(it)
        }
    }
}
