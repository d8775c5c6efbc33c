/*
 * Fetches a room by id, reporting failure through Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room

interface GetRoomUseCase {
    suspend fun execute(roomId: Long): Result<Room>
}
