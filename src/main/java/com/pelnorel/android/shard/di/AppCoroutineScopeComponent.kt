package com.pelnorel.android.shard.di

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

/**
 * Component under SingletonComponent that CwDateUtilsModule, DaoModule, DatabaseModule and MeModule
 * are installed in.
 */
@DefineComponent(parent = SingletonComponent::class)
interface AppCoroutineScopeComponent
