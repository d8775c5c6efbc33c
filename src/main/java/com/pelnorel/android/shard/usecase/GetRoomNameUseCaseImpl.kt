/*
 * Reads a room from the repository without suspending and returns its title, or a failure value
 * built from a message.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository
import app.error.AppUtils
import java.io.Serializable

class GetRoomNameUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomNameUseCase {
    override fun getRoomName(roomId: Long): Serializable {
        return roomRepository.getRoom(roomId).let {
            // If the room is null or isNotEmpty is false, this gives null, and the elvis falls
            // back to AppUtils.failureFromMessage.
            if (it?.isNotEmpty() == true) it.title else null
        } ?: AppUtils.failureFromMessage("could not find room name")
    }
}
