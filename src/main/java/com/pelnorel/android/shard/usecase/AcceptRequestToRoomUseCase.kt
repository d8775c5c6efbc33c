/*
 * Declares a suspending call that takes a room id, account ids and a message and returns
 * Result<Unit>.
 */
package com.pelnorel.android.shard.usecase

interface AcceptRequestToRoomUseCase {
    suspend fun acceptRequestToRoom(
        roomId: Long, accountIds: List<Long>, message: String
    ): Result<Unit>
}
