package com.pelnorel.android.repository.datasource.room

/**
 * Declares no members, so RoomDaoImpl's methods are reachable only through the concrete class.
 */
interface RoomDao
