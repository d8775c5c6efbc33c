/*
 * Room data access. Most calls suspend and return a Result, covering room creation, fetching,
 * membership, join requests, invitation links and settings. A few members return plain values
 * instead, such as getCachedRoom, the nullable counts and the list getters whose entries may be
 * null. Callers therefore check for null on those members rather than unwrapping a Result.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.InvitationLink
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import java.io.File

interface RoomRepository {
    /**
     * Acceptance yields Result<Unit>, while rejectRequestToJoin yields Result<Any?>.
     */
    suspend fun acceptRequestToJoin(roomId: Long, accountIds: List<Long>, message: String): Result<Unit>
    suspend fun addRoom(room: Room)
    /**
     * Takes the icon as a File, whereas createRoomPreSetIcon takes an icon name string. Both map
     * member keys to Int values and return a Long in the Result.
     */
    suspend fun createRoom(roomTitle: String, roomMemberName: String, icon: File, members: Map<String, Int>): Result<Long>
    suspend fun createRoomPreSetIcon(roomTitle: String, roomMemberName: String, roomIconName: String, members: Map<String, Int>): Result<Long>
    suspend fun deleteRoom(roomId: Long): Result<Unit>
    suspend fun existLinkInvitation(link: String): Result<Any?>
    suspend fun fetch(roomId: Long): Result<Room>
    suspend fun fetchAll()
    suspend fun fetchMultiple(roomIds: Set<Long>): Result<List<Room>>
    /**
     * Does not suspend and returns a non-null Room, unlike fetch, which suspends and wraps the
     * Room in a Result.
     */
    fun getCachedRoom(roomId: Long): Room
    /**
     * Entries in the list may be null, as they also may be from getKeywordRooms.
     */
    suspend fun getDefaults(): List<Room?>
    suspend fun getInvitationLinkInfo(invitationLinkId: String): Result<InvitationLink>
    suspend fun getKeywordRooms(keyword: String): List<Room?>
    suspend fun getMyChat(): Room?
    suspend fun getMyTaskCount(): Int?
    suspend fun getRoomByRoomId(roomId: Long): Room
    suspend fun getRoomListFilterInfo(): RoomFilterInfo
    suspend fun getRooms(roomListFilterInfo: RoomFilterInfo): Result<List<Room>>
    suspend fun getUnreadRoomCount(): Int?
    suspend fun joinPublicRoom(roomId: Long): Result<Boolean>
    suspend fun leaveFromRoom(roomId: Long): Result<Unit>
    suspend fun rejectRequestToJoin(roomId: Long, accountIds: List<Long>): Result<Any?>
    /**
     * linkEnabled is always required, while invitationLink and requestEnabled may be null.
     */
    suspend fun saveRoomSetting(
        roomId: Long,
        linkEnabled: Boolean,
        invitationLink: String?,
        requestEnabled: Boolean?
    ): Result<Boolean>
    /**
     * flag defaults to false, so callers may pass only accountId.
     */
    suspend fun startDirectChat(accountId: Long, flag: Boolean = false): Result<Long>
    suspend fun stickRoom(room: Room): Result<Unit>
    /**
     * icon may be null, and role maps string keys to values of any type, null included.
     */
    suspend fun updateRoom(
        roomId: Long,
        name: String,
        description: String,
        role: Map<String, Any?>,
        icon: RoomInfoIcon?
    ): Result<Unit>
    suspend fun updateRoomDescription(roomId: Long, description: String): Result<Unit>

    suspend fun getRoom(roomId: Long) = (this as RoomRepositoryImpl).startDirectChat(roomId, false)
}
