/*
 * Builds the users waiting to join a room from the JSON stored on that room. It loads the room and
 * parses its join-request JSON as an array. For each entry, it looks up the user by id to choose
 * an avatar, falling back to a bundled image or a server path built from the entry.
 */
package com.pelnorel.android.domain.joinrequest

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.BuildConfigProviderImpl

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class GetJoinRequestsUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val userRepository: UserRepository,
    buildConfigProvider: BuildConfigProviderImpl
) : GetJoinRequestsUseCase {

    // Source of the avatar base URL used below
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    /**
     * Returns an empty list for Room.EMPTY or when the top-level JSON is not an array. Malformed
     * JSON makes parseToJsonElement throw.
     */
    override suspend fun execute(roomId: Long): List<JoinRequestUser> {
        val room = roomRepository.getRoomByRoomId(roomId)
        if (room == Room.EMPTY) {
            return emptyList()
        }

        val requestsJson = room.joinRequestsJson
        val requestsArray = Json.parseToJsonElement(requestsJson) as? JsonArray ?: return emptyList()

        // Produces one output per array element, in order. A non-object element becomes null and
        // yields userId 0 and an empty name.
        return requestsArray.map { it as? JsonObject }.map { requestObject ->
            val aid = (requestObject?.get("aid") as? JsonPrimitive)?.longOrNull ?: 0L
            val name = (requestObject?.get("nm") as? JsonPrimitive)?.content ?: ""
            val user = userRepository.getUserById(aid)
            val av = (requestObject?.get("av") as? JsonPrimitive)?.content ?: ""
            // A found user (nonzero userId) supplies the avatar. Otherwise a blank av gives the
            // bundled placeholder, and a non-blank av gives the server path. For example, an entry
            // with no aid and no av gets the placeholder.
            val avatarUrl = if (user.userId != 0L) {
                user.avatarUrl
            } else if (av.isBlank()) {
                "file:///android_asset/img/ico_avatar_not_found.png"
            } else {
                ServerSetting.url("https://appdata.example/avatar/$av")
            }
            JoinRequestUser(userId = aid, name = name, avatarUrl = avatarUrl)
        }
    }
}
