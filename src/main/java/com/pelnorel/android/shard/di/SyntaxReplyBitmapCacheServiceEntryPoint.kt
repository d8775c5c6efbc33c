package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point, like the other bitmap caches; SyntaxReplyBitmapCacheService lookup needs
 * only the application.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyntaxReplyBitmapCacheServiceEntryPoint {
    fun getSyntaxReplyBitmapCacheService(): SyntaxReplyBitmapCacheService
}
