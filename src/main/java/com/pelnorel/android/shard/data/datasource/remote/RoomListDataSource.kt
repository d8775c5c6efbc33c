package com.pelnorel.android.shard.data.datasource.remote

import com.pelnorel.android.domain.model.Room

/**
 * The rooms the account has joined, read over GraphQL.
 */
interface RoomListDataSource {

    suspend fun getAllJoinedRooms(roomIds: ArrayList<String>): List<Room>
}
