package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.plan.PlanRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-level entry point; PlanRepository lookup requires an activity instance.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PlanRepositoryEntryPoint {
    fun getPlanRepository(): PlanRepository
}
