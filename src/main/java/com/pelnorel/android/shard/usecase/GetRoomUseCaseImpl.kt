/*
 * Fetches a Room by calling the repository's fetchRoom and returns that Result unchanged, failures
 * included.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.domain.model.Room

class GetRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomUseCase {
    override suspend fun getRoom(roomId: Long): Result<Room> {
        return roomRepository.fetchRoom(roomId)
    }
}
