package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room

class RoomRepositoryImplGetRooms1(private val repository: RoomRepositoryImpl) {

    /**
     * Calls getRooms with a null argument and returns its Result, failure included, unchanged.
     */
    suspend operator fun invoke(): Result<List<Room>> = repository.getRooms(null)
}
