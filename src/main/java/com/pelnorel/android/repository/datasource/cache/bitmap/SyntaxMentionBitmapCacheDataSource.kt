/*
 * Declares a memberless interface that SyntaxMentionBitmapCacheRepositoryImpl receives as its data
 * source.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

interface SyntaxMentionBitmapCacheDataSource
