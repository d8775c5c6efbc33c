/*
 * Builds the room lists shown to the user from RoomRepository. Fetched rooms are wrapped as
 * CwRoomListItem, and one AdRoomListItem may be spliced in. Keyword search skips blank input, and
 * a direct chat reuses a cached room before asking the repository to create one.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.AdRoomListItem
import com.pelnorel.android.domain.model.CwRoomListItem
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.domain.repository.RoomRepository

class RoomListUseCaseImpl(
        internal val roomRepository: RoomRepository
) : RoomListUseCase {

    override suspend fun getRooms(mode: RoomFilterInfo, hideAds: Boolean, adPosition: Int): Result<List<Any>> {
        // A repository failure returns early as the same failure, so no items are built and no ad
        // is added.
        val rooms = roomRepository.getRooms(mode)
                .getOrElse { return Result.failure(it) }
                .map { CwRoomListItem(it) }

        val items: MutableList<Any> = rooms.toMutableList()

        // An empty room list never gets an ad, so an empty result stays empty.
        if (items.isNotEmpty() && !hideAds) {
            val size = items.size
            // NOTE:: リスト件数が設定された位置に満たないときは末尾に追加する
            if (size in 1..adPosition) {
                items.add(AdRoomListItem)
            } else {
                // With 10 rooms and adPosition 5, the ad goes in at index 5, between the fifth and
                // sixth rooms; with 3 rooms, the branch above appends it at index 3 instead.
                items.add(adPosition, AdRoomListItem)
            }
        }
        return Result.success(items)
    }

    /**
     * Blank or whitespace-only keywords return an empty list without calling the repository; null
     * entries from the repository are dropped.
     */
    override suspend fun searchRooms(keyword: String): List<CwRoomListItem> = if (keyword.isBlank()) {
        emptyList()
    } else {
        roomRepository.getKeywordRooms(keyword).filterNotNull()
                .map { CwRoomListItem(it) }
    }

    override suspend fun startDirectChat(roomId: Long, force: Boolean): Result<Long> {
        // NOTE:: 1対1ルームがすでに存在する場合はそのルームのIDをそのまま返す
        val room = roomRepository.getCachedRoom(roomId)
        // Only an empty cached room leads to a repository call, which receives the force flag
        // unchanged.
        return if (room.isNotEmpty()) {
            Result.success(room.roomId)
        }else{
            roomRepository.startDirectChat(roomId, force)
        }
    }
}
