/*
 * Calls leaveRoom on the room repository with the same id and returns its Result unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class DeleteRoomUseCaseImpl(private val roomRepository: RoomRepository) : DeleteRoomUseCase {
    override suspend fun execute(roomId: Long): Result<Unit> {
        return roomRepository.leaveRoom(roomId)
    }
}
