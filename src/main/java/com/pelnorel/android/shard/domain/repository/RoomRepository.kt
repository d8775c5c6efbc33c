/*
 * Covers room operations: filtering by a FilterInfo, lookups by name or id, saving and reading
 * single rooms, member changes, invitation links, icon upload, unread counts and settings. Only
 * saveRoom, getRoom and getCachedRoom are non-suspending, and most of the rest return Result.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.InvitationLink
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.model.RoomInfoIcon
import java.io.File

interface RoomRepository {

    /**
     * Because categoryId is nullable, a FilterInfo can carry a mode with no category; as a data
     * class it compares by both fields.
     */
    data class FilterInfo(val mode: Int, val categoryId: Long?)

    suspend fun filterRooms(filterInfo: FilterInfo): Result<ArrayList<Room>>
    suspend fun fetchRoomsByName(name: String): ArrayList<Room>
    suspend fun checkRoomName(name: String): Result<Boolean>
    /**
     * Absence comes back as null here, whereas fetchRoom wraps its outcome in Result.
     */
    suspend fun fetchRoomDetails(roomId: Long): Room?
    suspend fun fetchRoom(roomId: Long): Result<Room>
    fun saveRoom(room: Room): Unit?
    fun getRoom(roomId: Long): Room?
    fun getCachedRoom(roomId: Long): Room?

    suspend fun deleteRoom(room: Room)
    suspend fun updateRoom(room: Room?): Result<Unit>

    suspend fun getFilterInfo(): FilterInfo

    suspend fun getRoomCount(): Int

    suspend fun createInvitationLink(roomId: String): Result<InvitationLink>
    suspend fun addRoomMembers(roomId: Long, memberIds: List<Long>, message: String): Result<Unit>
    suspend fun removeRoomMembers(roomId: Long, memberIds: List<Long>): Result<Unit>
    /**
     * members maps String keys to nullable lists of Long ids, and the map may be null;
     * updateRoomInfo takes the same shape but with non-null lists.
     */
    suspend fun createRoom(roomName: String, iconPreset: String, description: String, members: LinkedHashMap<String, ArrayList<Long>?>?)
    suspend fun uploadRoomIcon(roomId: String, roomName: String?, iconFile: File?, currentMembers: LinkedHashMap<String, ArrayList<Long>?>?)
    suspend fun updateRoomInfo(roomId: Long, roomName: String, roomDescription: String, currentMembers: LinkedHashMap<String, ArrayList<Long>>?, iconInfo: RoomInfoIcon?)
    suspend fun isRoomMember(roomId: Long): Result<Boolean>
    suspend fun getRoomUnreadCount(roomId: Long, includeMentions: Boolean): Result<Long?>
    suspend fun updateRoomSetting(roomId: Long, isEnabled: Boolean, name: String, archived: Boolean?): Result<Boolean>
    suspend fun changeRoomName(roomId: Long, name: String): Result<Unit>
    suspend fun leaveRoom(roomId: Long): Result<Unit>
    suspend fun archiveRoom(roomId: Long): Result<Unit>
}
