/*
 * Hilt module with no bindings, installed in both ActivityComponent and SingletonComponent so that
 * both graphs include it.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(ActivityComponent::class, SingletonComponent::class)
class NotificationManagerModule
