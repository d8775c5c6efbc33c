package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.util.CwDateUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point for CwDateUtils; resolved with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CwDateUtilsEntryPoint {
    fun getCwDateUtils(): CwDateUtils
}
