/*
 * Returns the concrete LocaleProviderImpl from the singleton graph, which must be able to build
 * that exact class.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.LocaleProviderImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LocaleProviderEntryPoint {
    fun getLocaleProvider(): LocaleProviderImpl
}
