/*
 * Empty Hilt module installed in AppCoroutineScopeComponent rather than SingletonComponent.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(AppCoroutineScopeComponent::class)
class CwDateUtilsModule
