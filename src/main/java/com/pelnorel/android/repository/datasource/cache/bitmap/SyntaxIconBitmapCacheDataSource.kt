/*
 * Declares a memberless interface that SyntaxIconBitmapCacheRepositoryImpl receives as its data
 * source.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

interface SyntaxIconBitmapCacheDataSource
