package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * ApplicationComponent has the application's lifetime, the same as SingletonComponent.
 */
@Module
@InstallIn(ApplicationComponent::class)
class FileUploadServiceModule
