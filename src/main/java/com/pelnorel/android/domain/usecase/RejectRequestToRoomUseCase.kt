/*
 * Contract for rejecting users' requests to a room, reporting a Result.
 */
package com.pelnorel.android.domain.usecase

interface RejectRequestToRoomUseCase {
    suspend fun execute(roomId: Long, userIds: List<Long>): Result<Any?>
}
