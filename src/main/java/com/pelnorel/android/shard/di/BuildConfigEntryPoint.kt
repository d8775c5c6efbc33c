/*
 * Singleton-component entry point that returns the concrete BuildConfigProviderImpl, so that class
 * itself needs a binding in the application graph.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.BuildConfigProviderImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BuildConfigEntryPoint {
    fun getBuildConfigProvider(): BuildConfigProviderImpl
}
