/*
 * Hilt module with no provider methods, installed in AppCoroutineScopeComponent.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(AppCoroutineScopeComponent::class)
class MeModule
