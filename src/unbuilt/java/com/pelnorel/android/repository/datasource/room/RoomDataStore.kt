package com.pelnorel.android.repository.datasource.room

/**
 * Declares no members, so RoomDaoImpl casts it to RoomDataStoreImpl to reach any operation.
 */
interface RoomDataStore
