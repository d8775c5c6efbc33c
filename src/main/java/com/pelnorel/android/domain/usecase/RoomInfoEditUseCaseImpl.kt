/*
 * Saves room edits by sending them to the repository first, then, only on success, copying them
 * onto the given room object and storing it again.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.repository.RoomRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.pelnorel.android.domain.service.room.RoomService

internal class RoomInfoEditUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val roomService: RoomService
): RoomInfoEditUseCase {

    suspend fun update(
        room: Room,
        roomName: String,
        roomDescription: String,
        settings: LinkedHashMap<String, Int>,
        icon: RoomInfoIcon?
    ) : Result<Unit> {
        val requestResult = roomRepository.updateRoom(
            room.roomId,
            roomName,
            roomDescription,
            settings,
            icon ?: RoomInfoIcon.PresetIcon(null),
        )
        // Failure returns early, leaving the room object and store unchanged.
        if (requestResult.isFailure) {
            return requestResult
        }

        // Example: settings {a=1, b=2} become {"a":1,"b":2}, keeping insertion order.
        room.membersJsonString = JsonObject(settings.mapValues { JsonPrimitive(it.value) }).toString()
        room.updateName(roomName)
        room.roomDescription = roomDescription
        // Only a named preset icon sets a new icon URL; a null or empty name, or another icon
        // kind, just clears the preset flag.
        if (icon is RoomInfoIcon.PresetIcon && !icon.iconName.isNullOrEmpty()) {
            room.updateIcon(roomService.buildIconUrl(icon.iconName))
            room.hasPresetIcon = true
        } else {
            room.hasPresetIcon = false
        }

        roomRepository.addRoom(room)
        return requestResult
    }
}
