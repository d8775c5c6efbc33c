/*
 * Implements SyntaxReplyBitmapCacheRepository with an empty body, keeping its
 * SyntaxReplyBitmapCacheDataSource as a public property.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

import com.pelnorel.android.domain.cache.bitmap.SyntaxReplyBitmapCacheRepository

class SyntaxReplyBitmapCacheRepositoryImpl(val dataSource: SyntaxReplyBitmapCacheDataSource): SyntaxReplyBitmapCacheRepository
