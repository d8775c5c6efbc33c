/*
 * Hilt module with no bindings, installed in the AppCoroutineScopeComponent graph.
 */
package com.pelnorel.android.shard.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(AppCoroutineScopeComponent::class)
class DaoModule
