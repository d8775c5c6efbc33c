/*
 * Lets code that Hilt cannot inject fetch SyntaxIconBitmapCacheService from the singleton
 * component by calling getSyntaxIconBitmapCacheService, through
 * EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyntaxIconBitmapCacheServiceEntryPoint {
    fun getSyntaxIconBitmapCacheService(): SyntaxIconBitmapCacheService
}
