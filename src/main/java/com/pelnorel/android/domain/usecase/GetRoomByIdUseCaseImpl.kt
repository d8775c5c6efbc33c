/*
 * Delegates to RoomRepositoryImpl.getRoomByRoomId; nothing here catches errors, and other
 * repository types fail the cast.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class GetRoomByIdUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomByIdUseCase {

    override suspend fun execute(roomId: Long) =
        (roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
}
