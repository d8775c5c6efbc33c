/*
 * Implements SyntaxIconBitmapCacheRepository with an empty body, keeping its
 * SyntaxIconBitmapCacheDataSource as a public property.
 */
package com.pelnorel.android.repository.datasource.cache.bitmap

import com.pelnorel.android.domain.cache.bitmap.SyntaxIconBitmapCacheRepository

class SyntaxIconBitmapCacheRepositoryImpl(val dataSource: SyntaxIconBitmapCacheDataSource): SyntaxIconBitmapCacheRepository
