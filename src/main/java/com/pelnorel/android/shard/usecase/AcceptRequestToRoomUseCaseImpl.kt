/*
 * Implements request acceptance by passing the room id, account ids and message unchanged to
 * RoomRepository.addRoomMembers and returning its Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class AcceptRequestToRoomUseCaseImpl(private val roomRepository: RoomRepository) :
    AcceptRequestToRoomUseCase {
    /**
     * The return type is inferred from addRoomMembers, so it must stay Result<Unit> to keep
     * overriding the interface.
     */
    override suspend fun acceptRequestToRoom(
        roomId: Long, accountIds: List<Long>, message: String
    ) = roomRepository.addRoomMembers(roomId, accountIds, message)
}
