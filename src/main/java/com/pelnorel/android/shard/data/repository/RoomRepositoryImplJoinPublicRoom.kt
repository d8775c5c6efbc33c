package com.pelnorel.android.shard.data.repository

class RoomRepositoryImplJoinPublicRoom(private val repository: RoomRepositoryImpl) {

    /**
     * Always passes the fixed argument 0 and returns the Result unchanged.
     */
    suspend operator fun invoke(): Result<Boolean> = repository.joinPublicRoom(0)
}
