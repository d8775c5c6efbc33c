package com.pelnorel.android.shard.data.repository

class RoomRepositoryImplSaveRoomSetting(private val repository: RoomRepositoryImpl) {

    /**
     * Always passes 0, false, null, null. The return type is whatever saveRoomSetting returns.
     */
    suspend operator fun invoke() = repository.saveRoomSetting(0, false, null, null)
}
