/*
 * Accepts join requests by passing the room id, account ids and message unchanged to
 * RoomRepository.acceptRequestToJoin and returning its Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

class AcceptRequestToRoomUseCaseImpl(private val roomRepository: RoomRepository) :
    AcceptRequestToRoomUseCase {

    /**
     * The return type is inferred from the repository call, which must stay Result<Unit> to match
     * the interface.
     */
    override suspend fun execute(roomId: Long, accountIds: List<Long>, invitationMessage: String) =
        roomRepository.acceptRequestToJoin(roomId, accountIds, invitationMessage)
}
