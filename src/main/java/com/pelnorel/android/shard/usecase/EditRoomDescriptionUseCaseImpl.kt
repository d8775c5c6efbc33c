/*
 * Passes the room id and description text to the repository's changeRoomName and returns its
 * Result as is.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository

class EditRoomDescriptionUseCaseImpl(private val roomRepository: RoomRepository) :
    EditRoomDescriptionUseCase {
    override suspend fun execute(roomId: Long, description: String): Result<Unit> {
        return roomRepository.changeRoomName(roomId, description)
    }
}
