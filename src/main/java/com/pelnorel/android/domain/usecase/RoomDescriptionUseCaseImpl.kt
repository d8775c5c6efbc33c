/*
 * Keeps the current room in a state flow that starts as the empty room, and replaces it from the
 * repository by room id in one of two ways.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.RoomRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal class RoomDescriptionUseCaseImpl(
    private val roomRepository: RoomRepository,
) : RoomDescriptionUseCase {
    internal val roomState: MutableStateFlow<Room> = MutableStateFlow(Room.EMPTY)

    /**
     * Overwrites the state with whatever the lookup returns, with no failure check.
     */
    override suspend fun fetch(roomId: Long) {
        val room = roomRepository.getRoomByRoomId(roomId)
        roomState.value = room
    }

    suspend fun fetchLatestRoom(roomId: Long) {
        // Only a successful fetch replaces the current room state
        roomRepository.fetch(roomId).onSuccess { room ->
            roomState.value = room
        }
    }
}
