/*
 * Implements the reject contract by forwarding the room id and user ids unchanged to the room
 * repository.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

internal class RejectRequestToRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : RejectRequestToRoomUseCase {
    override suspend fun execute(roomId: Long, userIds: List<Long>) =
        roomRepository.rejectRequestToJoin(roomId, userIds)
}
