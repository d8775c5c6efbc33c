/*
 * Returns the concrete GetUserByIdUseCaseImpl, so the singleton graph must be able to build that
 * exact class.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.GetUserByIdUseCaseImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GetUserByIdUseCaseEntryPoint {
    fun getUserByIdUseCase(): GetUserByIdUseCaseImpl
}
