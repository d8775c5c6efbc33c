package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.RoomRepository

class StickRoomUseCaseImpl(
    private val roomRepository: RoomRepository,
) : StickRoomUseCase{

    /**
     * The local sticky flag flips only after a successful remote call. The returned result is the
     * remote one, not the addRoom outcome.
     */
    override suspend fun execute(room: Room): Result<Unit> {
        val result = roomRepository.stickRoom(room)
        if (result.isSuccess) {
            room.sticky = !room.sticky
            roomRepository.addRoom(room)
        }
        return result
    }

}
