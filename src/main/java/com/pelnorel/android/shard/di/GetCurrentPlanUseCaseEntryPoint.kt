/*
 * Gives non-injected code the GetCurrentPlanUseCase binding from the application-wide component,
 * resolved with EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GetCurrentPlanUseCaseEntryPoint {
    fun getCurrentPlanUseCase(): GetCurrentPlanUseCase
}
