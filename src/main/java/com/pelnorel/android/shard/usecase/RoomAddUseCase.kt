/*
 * Contract for creating a room and resolving candidate members, whose user ids map to authorities.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import java.io.File
import kotlinx.serialization.json.JsonObject

interface RoomAddUseCase {
    /**
     * Members must be a LinkedHashMap, which keeps the order in which ids were added.
     */
    suspend fun createRoom(
        name: String,
        imageUrl: String,
        isSetIcon: Boolean,
        icon: File,
        desc: String,
        members: LinkedHashMap<Long, Authority>
    ): Long
    suspend fun getMembers(members: HashMap<Long, Authority>): List<Member>
    /**
     * Takes user ids as a JSON object alongside the id-to-authority map.
     */
    suspend fun initializeAuthorities(userIds: JsonObject, members: HashMap<Long, Authority>)
    suspend fun search(text: String, members: HashMap<Long, Authority>): List<Member>
}
