/*
 * Looks up a room by the absolute value of the id, so -42 and 42 fetch the same room.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import kotlin.math.abs

class StartDirectChatByRoomIdUseCaseImpl(
    private val roomRepository: RoomRepository
) : StartDirectChatByRoomIdUseCase {

    suspend fun execute(roomId: Long) =
        roomRepository.getRoom(abs(roomId))

}
