/*
 * Empty Hilt module installed in the application-wide SingletonComponent.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AuthorizationTokenProviderModule
