package com.pelnorel.android.shard.data.repository

class RoomRepositoryImplStartDirectChat(private val repository: RoomRepositoryImpl) {

    /**
     * Always passes 0 and false. A success may still hold a null value.
     */
    suspend operator fun invoke(): Result<Long?> = repository.startDirectChat(0, false)
}
