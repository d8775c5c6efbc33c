/*
 * Gets its result from the repository's isRoomMember for the room id and returns it unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class JoinPublicRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : JoinPublicRoomUseCase {
    override suspend fun joinPublicRoom(roomId: Long): Result<Boolean> {
        return roomRepository.isRoomMember(roomId)
    }
}
