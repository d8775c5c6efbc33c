/*
 * Empty Hilt module installed in the singleton component, without provider methods.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NetworkAvailabilityCheckerModule
