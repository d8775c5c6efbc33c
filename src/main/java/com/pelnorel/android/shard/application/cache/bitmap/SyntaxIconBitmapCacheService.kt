/*
 * A marker interface with no members; the implementation offers removal.
 */
package com.pelnorel.android.shard.application.cache.bitmap

interface SyntaxIconBitmapCacheService
