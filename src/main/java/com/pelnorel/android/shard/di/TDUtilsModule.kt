package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, which shares the application's lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class TDUtilsModule
