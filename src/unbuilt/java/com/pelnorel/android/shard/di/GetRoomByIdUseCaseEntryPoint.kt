package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.GetRoomByIdUseCaseImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Returns concrete GetRoomByIdUseCaseImpl; resolving it needs an activity instance.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface GetRoomByIdUseCaseEntryPoint {
    fun getRoomByIdUseCase(): GetRoomByIdUseCaseImpl
}
