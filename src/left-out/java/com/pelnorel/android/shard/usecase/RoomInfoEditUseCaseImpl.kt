/*
 * Sends the edited room info to the repository. Only when that call succeeds does it copy the new
 * values onto the passed Room and save it locally, so a failed update leaves the local room
 * unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.model.RoomInfoIcon

class RoomInfoEditUseCaseImpl(
    private val roomRepository: RoomRepository
) : RoomInfoEditUseCase {

    override suspend fun updateRoomInfo(
        room: Room,
        name: String,
        description: String,
        notifySettings: LinkedHashMap<String, Int>,
        icon: RoomInfoIcon,
    ): Result<Unit> {
        return roomRepository.updateRoomInfo(room.roomId, name, description, notifySettings, icon).onSuccess {
            room.membersJsonString = Room.encodeAuthorities(notifySettings)
            room.title = name
            room.description = description
            // A preset icon with a non-empty name sets a new icon URL. Any other icon only clears
            // presetIcon and leaves iconUrl as it was.
            if (icon is RoomInfoIcon.PresetIcon && !icon.name.isNullOrEmpty()) {
                room.iconUrl = Room.buildIconUrl(icon.name)
                room.presetIcon = true
            } else {
                room.presetIcon = false
            }

            roomRepository.saveRoom(room)
            Unit
        }
    }
}
