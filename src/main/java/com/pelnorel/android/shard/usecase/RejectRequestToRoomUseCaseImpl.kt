/*
 * Passes both arguments to the room repository's removeRoomMembers and returns its Result as is,
 * so empty lists and failures get no extra handling here.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

internal class RejectRequestToRoomUseCaseImpl(
    private val roomRepository: RoomRepository,
) : RejectRequestToRoomUseCase {
    override suspend fun execute(
        roomId: Long,
        userIds: List<Long>,
    ): Result<Unit> {
        return roomRepository.removeRoomMembers(roomId, userIds)
    }
}
