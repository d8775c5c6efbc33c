/*
 * Declares one suspend call that takes a room id and description text and returns a Result.
 */
package com.pelnorel.android.shard.usecase

interface EditRoomDescriptionUseCase {
    suspend fun execute(roomId: Long, description: String): Result<Unit>
}
