/*
 * Suspend operation that takes a room id and a list of user ids and returns a Result.
 */
package com.pelnorel.android.shard.usecase

interface RejectRequestToRoomUseCase {
    suspend fun execute(
        roomId: Long,
        userIds: List<Long>,
    ): Result<Unit>
}
