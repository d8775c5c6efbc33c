package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.plan.PlanRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point; PlanRepository lookup needs only the application.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PlanRepositoryEntryPoint {
    fun getPlanRepository(): PlanRepository
}
