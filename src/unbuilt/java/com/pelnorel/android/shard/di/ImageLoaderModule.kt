package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Installed in ApplicationComponent, which shares the application's lifetime.
 */
@Module
@InstallIn(ApplicationComponent::class)
class ImageLoaderModule
