package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-level entry point, unlike the other bitmap caches; SyntaxReplyBitmapCacheService lookup
 * needs an activity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SyntaxReplyBitmapCacheServiceEntryPoint {
    fun getSyntaxReplyBitmapCacheService(): SyntaxReplyBitmapCacheService
}
