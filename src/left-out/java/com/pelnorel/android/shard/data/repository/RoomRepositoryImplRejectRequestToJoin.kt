package com.pelnorel.android.shard.data.repository

class RoomRepositoryImplRejectRequestToJoin(private val repository: RoomRepositoryImpl) {

    /**
     * Always passes 0 and null and returns the Result unchanged.
     */
    suspend operator fun invoke(): Result<Boolean> = repository.rejectRequestToJoin(0, null)
}
