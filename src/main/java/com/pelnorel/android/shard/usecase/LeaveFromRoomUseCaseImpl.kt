package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class LeaveFromRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : LeaveFromRoomUseCase {
    override suspend fun leaveFromRoom(roomId: Long): Result<Unit> {
        // Leaving is carried out as archiveRoom on this room.
        return roomRepository.archiveRoom(roomId)
    }
}
