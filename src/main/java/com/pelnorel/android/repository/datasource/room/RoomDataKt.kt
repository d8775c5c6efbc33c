/*
 * Copies a domain Room into a RoomData field by field, the reverse of RoomData.toRoom, so
 * RoomDaoImpl can pass it to the store.
 */
package com.pelnorel.android.repository.datasource.room

import com.pelnorel.android.domain.model.Room

fun Room.toRoomData(): RoomData {
    // Uses Room's own equality. A match returns the shared RoomData.EMPTY, which toRoom maps back
    // to Room.EMPTY, so the empty marker survives a round trip.
    if (this == Room.EMPTY) {
        return RoomData.EMPTY
    }
    // Any other Room gets a new RoomData, so later changes to either object do not affect the
    // other.
    val roomData = RoomData()
    roomData.roomId = this.roomId
    roomData.title = this.title
    roomData.department = this.department
    roomData.organization = this.organization
    roomData.stick = this.stick
    roomData.lastTalkingTime = this.lastTalkingTime
    roomData.allChatCount = this.allChatCount
    roomData.allowSeeMember = this.allowSeeMember
    roomData.allowAddTask = this.allowAddTask
    roomData.allowSendMessage = this.allowSendMessage
    roomData.allowUploadFile = this.allowUploadFile
    roomData.description = this.description
    roomData.directChatAccountId = this.directChatAccountId
    roomData.draftMessage = this.draftMessage
    roomData.membersJsonString =
        this.membersJsonString
    roomData.mentionCount = this.mentionCount
    roomData.myTaskCount = this.myTaskCount
    roomData.readCount = this.readCount
    roomData.unreadCount = this.unreadCount
    roomData.roomType = this.roomType
    roomData.publicChatName = this.publicChatName
    roomData.publicChatDescription = this.publicChatDescription
    roomData.headerImage = this.headerImage
    roomData.iconUrl = this.iconUrl
    roomData.presetIcon = this.presetIcon
    roomData.mute = this.mute
    roomData.memberRequestsJsonString =
        this.memberRequestsJsonString
    roomData.publicChat = this.publicChat
    roomData.judgeAdmin = this.judgeAdmin
    roomData.hasDraftMessage = this.hasDraftMessage
    return roomData
}
