/*
 * Suspend operations that update or clear the description of a room by id.
 */
package com.pelnorel.android.shard.usecase

interface RoomDescriptionUseCase {
    suspend fun updateDescription(roomId: Long)
    suspend fun clearDescription(roomId: Long)
}
