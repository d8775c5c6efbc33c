/*
 * Declares a suspend operation on a Room that returns Result<Unit>.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room

interface StickRoomUseCase {
    suspend fun execute(room: Room): Result<Unit>
}
