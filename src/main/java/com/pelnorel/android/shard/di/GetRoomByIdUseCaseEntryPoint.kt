package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.GetRoomByIdUseCaseImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Returns concrete GetRoomByIdUseCaseImpl; resolving it needs only the application.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface GetRoomByIdUseCaseEntryPoint {
    fun getRoomByIdUseCase(): GetRoomByIdUseCaseImpl
}
