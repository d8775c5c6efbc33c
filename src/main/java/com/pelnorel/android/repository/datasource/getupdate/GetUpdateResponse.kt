package com.pelnorel.android.repository.datasource.getupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these fields has a default, so a payload missing any of them fails to decode rather than
 * yielding null.
 */
@Serializable
data class GetUpdateResponse(
    @SerialName("announce_id")
    val announceId: Long,
    @SerialName("last_id")
    val lastId: String,
    val update: String,
    @SerialName("update_info")
    val updateInfo: UpdateInfo
) {
    /**
     * JSON object keys are strings, so each room key is parsed as a Long; a non-numeric key such
     * as "abc" fails decoding, while "42" becomes 42L.
     */
    @Serializable
    data class UpdateInfo(
        val account: Account,
        val category: Category,
        val contact: Contact,
        val num: Long,
        val room: Map<Long, Room>,
        val team: Boolean
    ) {
        @Serializable
        data class Account(
            @SerialName("a")
            val accountIdList: Map<Long, Int>? = null,
            @SerialName("l")
            val contactListUpdateFlag: Int? = null,
            val limitation: Limitation? = null,
            @SerialName("n")
            val hasAnnounce: Int? = null,
            val plan: Boolean? = null,
            @SerialName("r")
            val needAccountInfoUpdate: Long? = null,
            @SerialName("s")
            val needSettingUpdate: Int? = null,
            @SerialName("ss")
            val needSnsUpdate: Int? = null,
            val zoom: Boolean? = null
        ) {
            @Serializable
            data class Limitation(
                val message: Boolean? = null
            )
        }

        @Serializable
        data class Category(
            @SerialName("l")
            val needCategoryUpdate: Int? = null
        )

        /**
         * Absent keys decode as null here, not as empty lists or maps.
         */
        @Serializable
        data class Contact(
            @SerialName("a")
            val needContactAddAccounts: List<Long>? = null,
            @SerialName("add_without_direct_room")
            val addWithoutDirectRoom: List<Long>? = null,
            @SerialName("d")
            val needContactDeleteAccounts: List<Long>? = null,
            @SerialName("l")
            val needRefreshContacts: Int? = null,
            @SerialName("m")
            val needUpdateMentionOrNickName: Map<Long, Int>? = null
        )

        /**
         * The map keys here are parsed from strings the same way as in room. tasks uses Int keys,
         * so a key above 2147483647 fails decoding.
         *
         * The wire keys are short; the names are the ones GetUpdaterImpl.Pull reads: a (the room
         * was edited) -> edit, cd (deleted chats) -> messages, ce (edited chats) -> editedMessages,
         * i (read and unread counts, settings) -> read, ld (the newest chat's id) -> lastChat,
         * m -> memberUpdates, p -> mention, rd (deleted or left) -> deleted, s -> pinned,
         * tc (checked tasks) -> taskUpdates, td -> deletedTasks, te (edited tasks) -> tasks,
         * bookmark add/delete/update_message -> added/deleted/updated.
         */
        @Serializable
        data class Room(
            @SerialName("a")
            val edit: Int? = null,
            val bookmark: Bookmark? = null,
            @SerialName("cd")
            val messages: Map<Long, Int>? = null,
            @SerialName("ce")
            val editedMessages: Map<Long, Int>? = null,
            @SerialName("d")
            val needDescriptionUpdate: Int? = null,
            @SerialName("fd")
            val needFileDelete: Map<Long, Int>? = null,
            @SerialName("fe")
            val needFileEdit: Map<Long, Int>? = null,
            @SerialName("i")
            val read: Int? = null,
            @SerialName("ld")
            val lastChat: Long? = null,
            @SerialName("lvc")
            val liveStartScopeId: String? = null,
            @SerialName("lvr")
            val liveEndScopeId: String? = null,
            @SerialName("m")
            val memberUpdates: Int? = null,
            @SerialName("p")
            val mention: Int? = null,
            @SerialName("rd")
            val deleted: Int? = null,
            val reaction: Map<Long, Int>? = null,
            @SerialName("s")
            val pinned: Boolean? = null,
            @SerialName("t")
            val needUpdateTask: Int? = null,
            @SerialName("tc")
            val taskUpdates: Map<Long, Int>? = null,
            @SerialName("td")
            val deletedTasks: Map<Long, Int>? = null,
            @SerialName("te")
            val tasks: Map<Int, Int>? = null,
            val team: Boolean? = null
        ) {
            @Serializable
            data class Bookmark(
                @SerialName("add")
                val added: List<String>? = null,
                @SerialName("delete")
                val deleted: List<String>? = null,
                @SerialName("update_message")
                val updated: List<String>? = null
            )
        }
    }
}
