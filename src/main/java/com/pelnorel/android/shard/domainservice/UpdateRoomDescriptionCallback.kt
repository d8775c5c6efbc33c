/*
 * On a successful status, copies the returned description into the locally stored room and saves
 * it, then resumes the suspended coroutine. A failed request and a room missing locally resume
 * with different SendEventException errors, so callers can tell them apart.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.coroutines.resume

internal class UpdateRoomDescriptionCallback : Function2<Status, JsonObject, Unit> {
    private val roomId: Long
    private val service: ApiServiceImpl
    private val continuation: CancellableContinuation<Result<Unit>>

    internal constructor(
        roomId: Long,
        service: ApiServiceImpl,
        continuation: CancellableContinuation<Result<Unit>>
    ) {
        this.roomId = roomId
        this.service = service
        this.continuation = continuation
    }

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(SendEventException.createUnableToSend()))
        } else {
            // The cast to RoomDaoImpl throws ClassCastException if service.roomDao is any other
            // implementation.
            val room = (service.roomDao as RoomDaoImpl).getRoom(roomId)
            // Room.EMPTY marks a room that was not found, and nothing is saved in that case.
            if (room == Room.EMPTY) {
                continuation.resume(Result.failure(SendEventException.createChatInformationFailed()))
            } else {
                // A missing or non-primitive description field overwrites the stored text with an
                // empty string.
                val description = (responseJson["description"] as? JsonPrimitive)?.content ?: ""
                room.description = description
                (service.roomDao as RoomDaoImpl).saveRoom(room)
                continuation.resume(Result.success(Unit))
            }
        }
    }
}
