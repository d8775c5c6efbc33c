/*
 * Saves the given room through the repository's room DAO when the action is invoked.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room

internal class AddRoomAction(
    private val repository: RoomRepositoryImpl,
    private val room: Room
) {
    suspend operator fun invoke() {
        repository.roomDao.saveRoom(room)
    }
}
