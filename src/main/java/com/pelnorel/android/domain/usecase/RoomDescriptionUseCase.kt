/*
 * Contract for loading a room by id, returning nothing to callers.
 */
package com.pelnorel.android.domain.usecase

interface RoomDescriptionUseCase {
    suspend fun fetch(roomId: Long)
}
