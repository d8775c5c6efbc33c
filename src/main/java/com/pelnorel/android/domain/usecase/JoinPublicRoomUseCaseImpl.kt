/*
 * Casts the injected RoomRepository to RoomRepositoryImpl and returns its joinPublicRoom Result
 * unchanged, including any failure it carries.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class JoinPublicRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : JoinPublicRoomUseCase {
    override suspend fun joinPublicRoom(roomId: Long) =
        (roomRepository as RoomRepositoryImpl).joinPublicRoom(roomId)
}
