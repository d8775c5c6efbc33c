/*
 * Declares a suspending call to leave a room by id, returning a Unit Result.
 */
package com.pelnorel.android.shard.usecase

/**
 * ルームを退出する
 */
interface LeaveFromRoomUseCase {
    suspend fun leaveFromRoom(roomId: Long): Result<Unit>
}
