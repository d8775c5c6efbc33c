/*
 * Leaves a room by calling the repository's leaveRoom and returns that Result unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class LeaveFromRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : LeaveFromRoomUseCase {
    override suspend fun leaveFromRoom(roomId: Long): Result<Unit> {
        return roomRepository.leaveRoom(roomId)
    }
}
