/*
 * Implements SyntaxMentionBitmapCacheRepository with an empty class body, keeping its
 * SyntaxMentionBitmapCacheDataSource as a public property.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

import com.pelnorel.android.domain.cache.bitmap.SyntaxMentionBitmapCacheRepository

class SyntaxMentionBitmapCacheRepositoryImpl(val dataSource: SyntaxMentionBitmapCacheDataSource): SyntaxMentionBitmapCacheRepository
