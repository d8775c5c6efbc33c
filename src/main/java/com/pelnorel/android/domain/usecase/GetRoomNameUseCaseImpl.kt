/*
 * Reads the name of the repository's cached room, turning any exception from that lookup into
 * Result.failure.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

class GetRoomNameUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomNameUseCase {
    override fun invoke(roomId: Long) = runCatching { roomRepository.getCachedRoom(roomId).name }
}
