/*
 * Contract for changing a room's description, with success or failure reported as a Result.
 */
package com.pelnorel.android.domain.usecase

interface EditRoomDescriptionUseCase {
    suspend fun editRoomDescription(roomId: Long, description: String): Result<Unit>
}
