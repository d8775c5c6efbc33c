/*
 * Deletes a room by passing its id straight to the room repository and returns whatever that call
 * returns.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

internal class DeleteRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : DeleteRoomUseCase {
    suspend fun deleteRoom(roomId: Long) = with(roomRepository) {
        deleteRoom(roomId = roomId)
    }
}
