/*
 * Declares a suspending call that takes a room id and returns a Result<Boolean>.
 */
package com.pelnorel.android.domain.usecase

interface JoinPublicRoomUseCase {
    suspend fun joinPublicRoom(roomId: Long): Result<Boolean>
}
