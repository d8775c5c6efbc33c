package com.pelnorel.android.shard.data.repository

class RoomRepositoryImplLeaveFromRoom(private val repository: RoomRepositoryImpl) {

    /**
     * Always passes the fixed argument 0 and returns the Result unchanged.
     */
    suspend operator fun invoke(): Result<Boolean> = repository.leaveFromRoom(0)
}
