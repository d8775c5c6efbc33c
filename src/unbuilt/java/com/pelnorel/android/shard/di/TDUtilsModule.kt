package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * ApplicationComponent shares the application's lifetime, like SingletonComponent.
 */
@Module
@InstallIn(ApplicationComponent::class)
class TDUtilsModule
