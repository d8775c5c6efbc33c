/*
 * Gives non-injected code the MultiAccountUseCase binding from the application-wide component,
 * resolved with EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MultiAccountUseCaseEntryPoint {
    fun getMultiAccountUseCase(): MultiAccountUseCase
}
