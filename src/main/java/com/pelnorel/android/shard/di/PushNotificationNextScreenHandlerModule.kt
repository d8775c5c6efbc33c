/*
 * Hilt module declaring no provider methods, installed in the SingletonComponent graph.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(
    SingletonComponent::class
)
class PushNotificationNextScreenHandlerModule
