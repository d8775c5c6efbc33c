/*
 * Forwards to RoomRepositoryImpl.fetch and returns its Result; other repository implementations
 * fail the cast.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class GetRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomUseCase {

    override suspend fun execute(roomId: Long) =
        (roomRepository as RoomRepositoryImpl).fetch(roomId)
}
