/*
 * Lets code that Hilt does not inject obtain the AccountRepository binding from the
 * application-wide component by calling getAccountRepository.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.repository.AccountRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point; callers fetch it with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountRepositoryEntryPoint {
    fun getAccountRepository(): AccountRepository
}
