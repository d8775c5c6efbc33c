/*
 * Hilt module with no provider methods, installed in the singleton component.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PelnorelMessageFormatterModule
