/*
 * Keeps the current Room in a state flow that starts as Room.EMPTY. updateDescription replaces it
 * with fetchRoom's result only when that call succeeds, and clearDescription replaces it with the
 * result of fetchRoomDetails. getRoomFlow gives observers a read-only view.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.domain.model.Room
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RoomDescriptionUseCaseImpl(
    private val roomRepository: RoomRepository
) : RoomDescriptionUseCase {
    private val roomFlow = MutableStateFlow(Room.EMPTY)

    override suspend fun updateDescription(roomId: Long) {
        roomRepository.fetchRoom(roomId).onSuccess {
            roomFlow.value = it
        }
    }

    override suspend fun clearDescription(roomId: Long) {
        val room = roomRepository.fetchRoomDetails(roomId)
        roomFlow.value = room
    }

    fun getRoomFlow(): StateFlow<Room> {
        return roomFlow.asStateFlow()
    }
}
