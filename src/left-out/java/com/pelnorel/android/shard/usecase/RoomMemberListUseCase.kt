/*
 * Declares choosing a room, checking its state, loading its members and searching them, with
 * search results delivered as a Flow.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.UserMemberListItem
import kotlinx.coroutines.flow.Flow

interface RoomMemberListUseCase {
    suspend fun setRoom(roomId: Long)
    fun isRoomUnset(): Boolean
    suspend fun initializeDefaultMembers()
    fun isRoomReady(): Boolean
    fun getMatchMembers(word: CharSequence): Flow<List<UserMemberListItem>>
    fun getMembers(): ArrayList<UserMemberListItem>
}
