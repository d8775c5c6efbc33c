/*
 * Declares one suspend operation on a room, identified by a Long id, that returns a Result.
 */
package com.pelnorel.android.shard.usecase

interface DeleteRoomUseCase {
    suspend fun execute(roomId: Long): Result<Unit>
}
