package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.util.CwDateUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-level entry point for CwDateUtils; needs EntryPointAccessors.fromActivity to resolve.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface CwDateUtilsEntryPoint {
    fun getCwDateUtils(): CwDateUtils
}
