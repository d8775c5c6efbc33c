/*
 * Declares a blocking call that returns a room's name as a Serializable.
 */
package com.pelnorel.android.shard.usecase

import java.io.Serializable

interface GetRoomNameUseCase {
    fun getRoomName(roomId: Long): Serializable
}
