/*
 * Passes a room description change unchanged to the room repository and returns the repository's
 * own Result, adding no checks of its own.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

internal class EditRoomDescriptionUseCaseImpl(
    private val roomRepository: RoomRepository
) : EditRoomDescriptionUseCase {
    override suspend fun editRoomDescription(roomId: Long, description: String) = with(roomRepository) {
        updateRoomDescription(roomId, description)
    }
}
