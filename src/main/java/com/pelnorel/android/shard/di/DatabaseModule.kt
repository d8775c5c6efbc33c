/*
 * Public Hilt module with no bindings, installed in AppCoroutineScopeComponent.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(AppCoroutineScopeComponent::class)
public class DatabaseModule
