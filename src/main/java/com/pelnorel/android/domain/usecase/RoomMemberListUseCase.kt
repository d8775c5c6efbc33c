/*
 * Contract for choosing a room by id and streaming its members that match a search word.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.UserMemberListItem
import kotlinx.coroutines.flow.Flow

interface RoomMemberListUseCase {
    fun getMatchMembers(word: CharSequence): Flow<List<UserMemberListItem>>
    suspend fun setRoom(roomId: Long)
}
