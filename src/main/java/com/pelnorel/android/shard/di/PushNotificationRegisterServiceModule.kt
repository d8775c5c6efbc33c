/*
 * Empty Hilt module installed in SingletonComponent, with no bindings.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationRegisterServiceModule
