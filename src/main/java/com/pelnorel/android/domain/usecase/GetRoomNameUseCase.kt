package com.pelnorel.android.domain.usecase

/**
 * The name of a room known on this device.
 */
interface GetRoomNameUseCase {
    operator fun invoke(roomId: Long): Result<String>
}
