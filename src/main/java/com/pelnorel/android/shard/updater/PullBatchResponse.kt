/*
 * Applies a successful pull batch response to local state. Each element of the "batch" array is
 * decoded, and its cmd picks which result fields update the Pull, the contact stores, chats,
 * settings, categories, bookmarks or user mention data. Changes are recorded as flags and lists on
 * the shared Pull, after which postProcessing and buildEvent run and the waiting continuation is
 * resumed. PullBatchResponseHandler launches this on the updater only for a successful response
 * while no login is in progress. Collaborators are reached through casts to their Impl types, so
 * any other implementation throws ClassCastException.
 */
package com.pelnorel.android.shard.updater

import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.datasource.local.dao.ContactRequestDaoImpl
import com.pelnorel.android.datasource.local.dao.ContactSearchDaoImpl
import com.pelnorel.android.domain.model.BookmarkItemParser
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.BookmarkUseCaseImpl
import com.pelnorel.android.repository.datasource.contact.ContactRequestData
import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import com.pelnorel.android.repository.datasource.getupdate.BatchRequestResponse
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl
import com.pelnorel.android.shard.errorhandler.repository.chat.ChatErrorHandlerImpl
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.helper.InitializeHelperImpl
import kotlin.coroutines.resume
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Processes every successful command of a pull batch response, then resumes
 * [continuation] with the event built by [pull].
 */
internal suspend fun handleBatchResponse(
    responseJson: JsonObject,
    updater: GetUpdaterImpl,
    pull: GetUpdaterImpl.Pull,
    continuation: kotlinx.coroutines.CancellableContinuation<UpdateEvent>
) {
    // When "batch" is missing or not an array, the function returns here and skips every later
    // step, postProcessing included.
    val batchArray = responseJson["batch"] as? JsonArray ?: return

    // Elements are handled in array order, and a decoding failure throws out of the whole
    // function.
    batchArray.forEach { batchElement ->
        val batchResponse = updater.json.decodeFromJsonElement(
            BatchRequestResponse.Batch.serializer(),
            batchElement
        )

        if (batchResponse is BatchRequestResponse.SuccessBatch) {
            val cmd = batchResponse.cmd
            val bt = batchResponse.result
            // A cmd that matches no branch is ignored, and a missing result key hit by !! throws
            // NullPointerException.
            when (cmd) {
                "get_room_info" -> pull.updateRoom(bt["room_dat"]!!.jsonObject.entries)

                "get_account_info" -> pull.updateUser(bt["account_dat"]!!.jsonObject.entries)

                "get_contact_list" -> {
                    val requestDat = bt["request_dat"]!!
                    val contactRequestDataStore = (updater.contactRequestDao as ContactRequestDaoImpl).contactRequestDataStore
                    // Both branches clear the store first, so the server list replaces the local
                    // one rather than merging into it; a non-object value such as null leaves it
                    // empty.
                    if (requestDat is JsonObject) {
                        contactRequestDataStore.clear()
                        val list = requestDat.entries.mapTo(ArrayList()) {
                            ContactRequestData.fromJson(it.value.jsonObject)
                        }
                        if (list.isNotEmpty()) {
                            contactRequestDataStore.addAll(list)
                        }
                    } else contactRequestDataStore.clear()
                    // The flag is set even when the store was only cleared.
                    pull.contactRequestChanged = true

                    val myRequestDat = bt["myrequest_dat"]!!
                    val contactSearchDataStore = (updater.contactSearchDao as ContactSearchDaoImpl).contactSearchDataStore
                    if (myRequestDat is JsonObject) {
                        contactSearchDataStore.clear()
                        val list = myRequestDat.entries.mapTo(ArrayList()) {
                            ContactSearchData.fromJson(it.value.jsonObject)
                        }
                        if (list.isNotEmpty()) {
                            contactSearchDataStore.addAll(list)
                        }
                    } else contactSearchDataStore.clear()
                    pull.contactChanged = true
                }

                "get_message" -> {
                    val messageDat = bt["message_dat"]!!.jsonObject
                    // chatList is the Pull's own updatedRooms collection, so the chats added below
                    // land on the Pull.
                    val chatList = pull.updatedRooms
                    messageDat.entries.forEach { messageDatMap ->
                        val roomId = messageDatMap.key.toLong()
                        val accountId = pull.accountId
                        // With accountId 0 no message is taken; otherwise only the entry whose key
                        // equals the account id is read, e.g. key "42" with accountId 42 turns
                        // each inner entry into a Chat, while accountId 7 skips it.
                        if (accountId != 0L) {
                            if (roomId == accountId) {
                                messageDatMap.value.jsonObject.entries.forEach { chatEntry ->
                                    val chat = Chat.fromJson(accountId, chatEntry.value.jsonObject)
                                    chatList.add(chat)
                                }
                                pull.taskChanged = true
                            }
                        }
                    }
                    // Chats are saved only when the taskChanged flag is set and at least one chat
                    // was collected.
                    if (pull.taskChanged) {
                        if (chatList.isNotEmpty()) {
                            val chatRepository = updater.chatRepository as ChatRepositoryImpl
                            // Chats that fail `isRealChat` are dropped, so `saveChats` may get
                            // an empty list.
                            val entities = chatList
                                .filter { it.isRealChat() }
                                .map { chatRepository.chatMapper.toChatDataSource(it) }
                            // A full database goes to the chat error handler instead of ending the
                            // batch; other exceptions still propagate.
                            try {
                                chatRepository.dataSource.saveChats(ArrayList(entities))
                            } catch (e: SQLiteFullException) {
                                (chatRepository.errorHandler as ChatErrorHandlerImpl).handleFullStorage(e)
                            }
                        }
                    }
                }

                "get_setting" -> {
                    val settingData = bt["setting_data"]!!
                    // A setting_data value that is not an object is ignored, unlike cat_dat below,
                    // which is passed on as any JSON element.
                    if (settingData is JsonObject) {
                        (updater.initializeHelper as InitializeHelperImpl).generateSettings(settingData)
                    }
                }

                "get_category" -> {
                    val catData = bt["cat_dat"]!!
                    (updater.initializeHelper as InitializeHelperImpl).generateCategories(catData)
                    pull.roomListChanged = true
                }

                "get_my_bookmark_messages" -> {
                    // No !! here, so a missing list reaches the parser as null.
                    val list = BookmarkItemParser.parseBookmarkMessageList(bt["bookmark_message_list"])

                    ((updater.bookmarkUseCase as BookmarkUseCaseImpl).bookmarkRepository as BookmarkRepositoryImpl)
                        .onGetMyBookmarkMessages(list)
                }

                "get_mention_info" -> {
                    val mentionDat = bt["mention_dat"]!!.jsonObject
                    val userList = arrayListOf<User>()

                    (updater.userDao as UserDaoImpl).findUsersByIdList(mentionDat.keys).forEach {
                        // Users are looked up by the mention_dat keys; a found user whose entry is
                        // not an object is skipped, e.g. {"5": {"mn": 3}} gives user 5 mention 3
                        // and nickname "".
                        val mentionData = (mentionDat[it.userId.toString()] as? JsonObject) ?: return@forEach
                        it.mention = mentionData["mn"]?.jsonPrimitive?.long ?: 0L
                        it.nickname = mentionData["nn"]?.jsonPrimitive?.content ?: ""
                        userList.add(it)
                    }

                    // Users are saved only when at least one of them was found and updated.
                    if (userList.isNotEmpty()) {
                        (updater.userRepository as UserRepositoryImpl).saveUsers(userList)
                    }
                }

                "load_my_bookmark_messages" -> {
                    val list = BookmarkItemParser.parseBookmarkMessageList(bt["bookmark_message_list"])
                    ((updater.bookmarkUseCase as BookmarkUseCaseImpl).bookmarkRepository as BookmarkRepositoryImpl)
                        .onLoadMyBookmarkMessages(list)
                }
            }
        }
        // A failed batch is skipped.
    }

    // Runs once, after every batch element, over everything the loop stored on the Pull.
    pull.postProcessing()
    // true marks this processed path, while PullBatchResponseHandler builds with false when the
    // request fails or a login is in progress.
    val event = pull.buildEvent(true)
    // The only resume in this function, reached only after the loop finishes without throwing.
    continuation.resume(event)
}
