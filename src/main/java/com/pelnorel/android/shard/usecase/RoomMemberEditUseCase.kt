/*
 * Declares the member-editing operations for a room: setup by room ID, fetching, sorting and
 * searching members, current and initial authority maps keyed by Long, and submitting the member
 * update as a Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.domain.model.User

interface RoomMemberEditUseCase {
    val authorities: HashMap<Long, Authority>
    suspend fun getMembers(): List<Member>
    fun getSortedMemberList(list: List<User>): List<Member>
    val initialAuthorities: HashMap<Long, Authority>
    suspend fun initialize(roomId: Long)
    suspend fun search(keywords: String): List<Member>
    suspend fun updateRoomMember(): Result<Unit>
}
