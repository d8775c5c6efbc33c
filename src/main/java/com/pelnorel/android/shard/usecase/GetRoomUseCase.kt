/*
 * Declares a suspending call that fetches a Room by id and returns it in a Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room

interface GetRoomUseCase {
    suspend fun getRoom(roomId: Long): Result<Room>
}
