/*
 * Declares a memberless interface that SyntaxReplyBitmapCacheRepositoryImpl receives as its data
 * source.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

interface SyntaxReplyBitmapCacheDataSource
