package com.pelnorel.android.shard.data.datasource.remote

/**
 * Declares no members; implementations share only this type.
 */
internal interface RoomListDataSource
