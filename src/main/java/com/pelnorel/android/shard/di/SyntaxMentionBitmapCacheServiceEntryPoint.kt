/*
 * Lets code that Hilt cannot inject fetch SyntaxMentionBitmapCacheService from the singleton
 * component, resolved through EntryPointAccessors.fromApplication on the application.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyntaxMentionBitmapCacheServiceEntryPoint {
    fun getSyntaxMentionBitmapCacheService(): SyntaxMentionBitmapCacheService
}
