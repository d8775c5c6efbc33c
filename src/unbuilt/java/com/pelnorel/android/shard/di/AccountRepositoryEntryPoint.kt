package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.repository.AccountRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-level entry point; fetch it with EntryPointAccessors.fromActivity, not the application.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AccountRepositoryEntryPoint {
    fun getAccountRepository(): AccountRepository
}
