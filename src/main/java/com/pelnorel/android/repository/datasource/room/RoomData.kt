/*
 * Holds one room in its database form and converts it to and from the other forms. toContentValues
 * writes every field under its column name, fromCursor rebuilds a RoomData from a row by column
 * position, and toRoom copies it into the domain Room. Booleans travel as 1 or 0 integers in both
 * directions. The shared EMPTY instance marks a missing room and maps to Room.EMPTY.
 */
package com.pelnorel.android.repository.datasource.room

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.domain.model.Room

/**
 * ルーム情報をDBに保存するエンティティ
 */
class RoomData {
    /**
     * Primary key, written under the column name _id rather than roomId.
     */
    var roomId: Long = 0
    var title: String = ""
    var department: String = ""
    var organization: String = ""
    /**
     * Like every Boolean field here, stored as 1 for true and 0 for false.
     */
    var stick: Boolean = false

    /**
     * 最終発言日時
     */
    var lastTalkingTime: Long = 0

    /**
     * 全チャットの数
     */
    var allChatCount: Long = 0

    /**
     * Permission flags copied one to one in every conversion. allowSeeMember is put last in
     * toContentValues and read from the last column in fromCursor.
     */
    var allowSeeMember: Boolean = false
    var allowAddTask: Boolean = false
    var allowSendMessage: Boolean = false
    var allowUploadFile: Boolean = false

    var description: String = ""

    /**
     * dmの場合に会話相手のID,
     */
    var directChatAccountId: Long = 0

    var draftMessage: String = ""

    /**
     * jsonの文字列として保持している
     */
    var membersJsonString: String = ""

    var mentionCount: Long = 0

    var myTaskCount: Long = 0

    var readCount: Long = 0

    var unreadCount: Long = 0

    var roomType: Long = 0

    var publicChatName: String = ""

    var publicChatDescription: String = ""

    var headerImage: String = ""

    var iconUrl: String = ""

    var presetIcon: Boolean = false

    var mute: Boolean = false
    /**
     * jsonの文字列として保持
     */
    var memberRequestsJsonString: String = "[]"

    var publicChat: Boolean = false

    var judgeAdmin: Boolean = false

    /**
     * Kept apart from draftMessage so that RoomDaoImpl.updateHasDraftMessage can change this
     * column alone.
     */
    var hasDraftMessage: Boolean = false

    /**
     * Puts all 30 fields under their column names. The order of put calls has no effect because
     * ContentValues is keyed by name, unlike fromCursor, which depends on column position.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        // The key is _id even though the field is roomId; fromCursor reads this value from column
        // 0.
        values.put("_id", roomId)
        values.put("title", title)
        values.put("department", department)
        values.put("organization", organization)
        // true becomes 1 and false becomes 0, matching the getInt == 1 check in fromCursor.
        values.put("stick", if (stick) 1 else 0)
        values.put("lastTalkingTime", lastTalkingTime)
        values.put("allChatCount", allChatCount)
        values.put("allowAddTask", if (allowAddTask) 1 else 0)
        values.put("allowSendMessage", if (allowSendMessage) 1 else 0)
        values.put("allowUploadFile", if (allowUploadFile) 1 else 0)
        values.put("description", description)
        values.put("directChatAccountId", directChatAccountId)
        values.put("draftMessage", draftMessage)
        values.put("membersJsonString", membersJsonString)
        values.put("mentionCount", mentionCount)
        values.put("myTaskCount", myTaskCount)
        values.put("readCount", readCount)
        values.put("unreadCount", unreadCount)
        values.put("roomType", roomType)
        values.put("publicChatName", publicChatName)
        values.put("publicChatDescription", publicChatDescription)
        values.put("headerImage", headerImage)
        values.put("iconUrl", iconUrl)
        values.put("presetIcon", if (presetIcon) 1 else 0)
        values.put("mute", if (mute) 1 else 0)
        values.put("memberRequestsJsonString", memberRequestsJsonString)
        values.put("publicChat", if (publicChat) 1 else 0)
        values.put("judgeAdmin", if (judgeAdmin) 1 else 0)
        values.put("hasDraftMessage", if (hasDraftMessage) 1 else 0)
        values.put("allowSeeMember", if (allowSeeMember) 1 else 0)
        return values
    }

    fun toRoom(): Room {
        // RoomData does not override equals, so this is a reference check. Only the shared EMPTY
        // maps to Room.EMPTY; a new RoomData() holding all default values is still copied field by
        // field.
        if (this == EMPTY) {
            return Room.EMPTY
        }
        // Each call builds a new Room, so changes to the result do not reach this RoomData.
        val room = Room()
        room.roomId = roomId
        room.title = title
        room.department = department
        room.organization = organization
        room.stick = stick
        room.lastTalkingTime = lastTalkingTime
        room.allChatCount = allChatCount
        room.allowSeeMember = allowSeeMember
        room.allowAddTask = allowAddTask
        room.allowSendMessage = allowSendMessage
        room.allowUploadFile = allowUploadFile
        room.description = description
        room.directChatAccountId = directChatAccountId
        room.draftMessage = draftMessage
        room.membersJsonString =
            membersJsonString
        room.mentionCount = mentionCount
        room.myTaskCount = myTaskCount
        room.readCount = readCount
        room.unreadCount = unreadCount
        room.roomType = roomType
        room.publicChatName = publicChatName
        room.publicChatDescription = publicChatDescription
        room.headerImage = headerImage
        room.iconUrl = iconUrl
        room.presetIcon = presetIcon
        room.mute = mute
        room.memberRequestsJsonString =
            memberRequestsJsonString
        room.publicChat = publicChat
        room.judgeAdmin = judgeAdmin
        room.hasDraftMessage = hasDraftMessage
        return room
    }

    companion object {

        /**
         * Shared, mutable instance used as the empty marker by toRoom and Room.toRoomData. Any
         * change to its fields would show up everywhere it is used.
         */
        val EMPTY = RoomData()
        /**
         * Reads by fixed column index, so the query's column list must match this order: roomId at
         * 0, flags at 1–5, numbers at 6–13, strings at 14–23, then mute, memberRequestsJsonString
         * and four flags at 24–29. This order differs from toContentValues, and a reordered query
         * would put values into the wrong fields without any error.
         */
        fun fromCursor(cursor: Cursor): RoomData {
            val roomData = RoomData()
            roomData.roomId = cursor.getLong(0)
            // Only a stored 1 reads as true; 0 or any other value, such as 2, reads as false.
            roomData.allowAddTask = cursor.getInt(1) == 1
            roomData.allowSendMessage = cursor.getInt(2) == 1
            roomData.allowUploadFile = cursor.getInt(3) == 1
            roomData.presetIcon = cursor.getInt(4) == 1
            roomData.stick = cursor.getInt(5) == 1
            roomData.allChatCount = cursor.getLong(6)
            roomData.directChatAccountId = cursor.getLong(7)
            roomData.lastTalkingTime = cursor.getLong(8)
            roomData.mentionCount = cursor.getLong(9)
            roomData.myTaskCount = cursor.getLong(10)
            roomData.readCount = cursor.getLong(11)
            roomData.roomType = cursor.getLong(12)
            roomData.unreadCount = cursor.getLong(13)
            roomData.department = cursor.getString(14)
            roomData.description = cursor.getString(15)
            roomData.draftMessage = cursor.getString(16)
            roomData.headerImage = cursor.getString(17)
            roomData.iconUrl = cursor.getString(18)
            roomData.membersJsonString = cursor.getString(19)
            roomData.organization = cursor.getString(20)
            roomData.publicChatDescription = cursor.getString(21)
            roomData.publicChatName = cursor.getString(22)
            roomData.title = cursor.getString(23)
            // The last six columns follow title at 23, so the query's column list must end with
            // them in this order.
            roomData.mute = cursor.getInt(24) == 1
            roomData.memberRequestsJsonString = cursor.getString(25)
            roomData.publicChat = cursor.getInt(26) == 1
            roomData.judgeAdmin = cursor.getInt(27) == 1
            roomData.hasDraftMessage = cursor.getInt(28) == 1
            roomData.allowSeeMember = cursor.getInt(29) == 1
            return roomData
        }
    }
}
