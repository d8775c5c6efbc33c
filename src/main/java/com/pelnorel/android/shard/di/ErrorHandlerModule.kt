/*
 * Empty Hilt module installed in ActivityComponent, so each activity graph includes it.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class ErrorHandlerModule
