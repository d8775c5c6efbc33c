/*
 * Looks up a room by id, returning the Room directly instead of a Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room

interface GetRoomByIdUseCase {
    suspend fun execute(roomId: Long): Room
}
