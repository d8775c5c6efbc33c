/*
 * Declares room-list operations: a filtered list of rooms that takes an ad flag and position, a
 * keyword search, and starting a direct chat.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwRoomListItem
import com.pelnorel.android.domain.model.RoomFilterInfo

interface RoomListUseCase {
    suspend fun getRooms(mode: RoomFilterInfo, hideAds: Boolean, adPosition: Int): Result<List<Any>>
    suspend fun searchRooms(keyword: String): List<CwRoomListItem>
    suspend fun startDirectChat(roomId: Long, force: Boolean): Result<Long>
}
