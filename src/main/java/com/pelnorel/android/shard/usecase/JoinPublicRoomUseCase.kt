/*
 * Declares a suspending call to join a public room by id, with a Boolean in a Result.
 */
package com.pelnorel.android.shard.usecase

/**
 * 公開ルームに参加する
 */
interface JoinPublicRoomUseCase {
    suspend fun joinPublicRoom(roomId: Long): Result<Boolean>
}
