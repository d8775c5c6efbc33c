/*
 * Returns the concrete RoomDaoImpl from the application-wide component, so that exact class must
 * be buildable there.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RoomDaoEntryPoint {
    fun getRoomDao(): RoomDaoImpl
}
