/*
 * Empty Hilt module included in the application-wide singleton graph.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class InAppMessagingUtilsModule
