/*
 * Lets code outside Hilt injection obtain IsTargetInternalTestUseCase from the application-wide
 * component by calling getIsTargetInternalTestUseCase on this entry point.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface IsTargetInternalTestUseCaseEntryPoint {
    fun getIsTargetInternalTestUseCase(): IsTargetInternalTestUseCase
}
