/*
 * Carries one change notice through the app. Boolean flags say which areas changed or need a sync,
 * and the sets, lists and maps name the affected user, room, message, task, file and bookmark ids.
 * Every field defaults to false, null or empty, so a caller sets only what changed. The companion
 * holds ready-made events for common cases.
 */
package com.pelnorel.android.shard.event

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.model.MessageMap

/**
 * アプリ内のイベントステータス等を管理するモデル
 *
 */
class UpdateEvent(
    val forceFullSync: Boolean = false,

    /**
     * 各種状況変化通知
     */
    val syncRequired: Boolean = false,
    val userChanged: Boolean = false,
    val roomChanged: Boolean = false,
    val chatChanged: Boolean = false,
    val taskChanged: Boolean = false,
    val fileChanged: Boolean = false,
    val bookmarkChanged: Boolean = false,
    val memberChanged: Boolean = false,
    val contactChanged: Boolean = false,
    val statusChanged: Boolean = false,
    val notificationChanged: Boolean = false,

    /**
     * アプリ内全般を再取得させるフラグ。
     */
    val refreshAll: Boolean = false,

    /**
     * Room List 通知
     */
    val updateUserList: HashSet<Long> = HashSet(),
    val updateRoomList: HashSet<Long> = HashSet(),
    val updateChatList: MessageMap = MessageMap(),
    val editedChatList: ArrayList<Long> = ArrayList(),
    val removedChatIdList: ArrayList<String> = arrayListOf(),

    /**
     * Task Update.
     */
    val updateTaskList: ArrayMap<Long, Long> = arrayMapOf(),

    val checkTaskIdJson: Map<Long, Int> = emptyMap(),
    val deleteTaskIdSet: HashSet<Long> = HashSet(),

    /**
     * file List
     */
    val updateFileMap: ArrayMap<String, CwFile> = arrayMapOf(),

    val deleteFileIdSet: HashSet<String> = HashSet(),

    /**
     * Room Leave List 通知
     */
    val deleteRoomIdList: ArrayList<Long> = ArrayList(),

    /**
     * 通知 Bookmark
     */
    val bookmarkUpdate: BookmarkUpdate? = null
) {
    /**
     * The bookmarked message ids added, removed and updated, by room id.
     */
    data class BookmarkUpdate(
        val addMap: ArrayMap<Long, Set<String>>,
        val deleteMap: ArrayMap<Long, Set<String>>,
        val updateMap: ArrayMap<Long, Set<String>>
    )

    /**
     * UpdateEvent is not a data class, so == on these events compares identity: only the same
     * shared instance matches, not an equal fresh copy.
     */
    companion object {
        @JvmField
        val EMPTY = UpdateEvent()

        @JvmField
        val CHAT_CHANGED = UpdateEvent(chatChanged = true)

        @JvmField
        val CHAT_AND_TASK_CHANGED = UpdateEvent(
            chatChanged = true,
            taskChanged = true
        )

        /**
         * Forces a full sync and also marks members as changed.
         */
        @JvmField
        val FORCE_SYNC_WITH_MEMBERS = UpdateEvent(
            forceFullSync = true,
            memberChanged = true
        )

        /**
         * Forces a full sync and sets refreshAll.
         */
        @JvmField
        val FORCE_SYNC_ALL = UpdateEvent(
            forceFullSync = true,
            refreshAll = true
        )
    }
}
