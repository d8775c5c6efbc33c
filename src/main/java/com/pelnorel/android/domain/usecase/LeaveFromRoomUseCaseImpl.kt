/*
 * Leaves a room by id through RoomRepositoryImpl. leaveFromRoom is not declared on the interface,
 * so callers must hold the concrete class to call it.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class LeaveFromRoomUseCaseImpl(
    private val roomRepository: RoomRepository
) : LeaveFromRoomUseCase {
    suspend fun leaveFromRoom(roomId: Long) =
        (roomRepository as RoomRepositoryImpl).leaveFromRoom(roomId)
}
