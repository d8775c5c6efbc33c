package com.pelnorel.android.shard.application.cache.bitmap

import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxMentionBitmapCacheDataSourceImpl
import com.pelnorel.android.domain.cache.bitmap.SyntaxMentionBitmapCacheRepository
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheRepositoryImpl

/**
 * Evicts one account's entry from the mention bitmap cache, reaching through the repository's data
 * source; the repository and its data source must be the concrete implementations named in the
 * casts.
 */
class SyntaxMentionBitmapCacheServiceImpl(val repository: SyntaxMentionBitmapCacheRepository) :
    SyntaxMentionBitmapCacheService {

    fun removeBitmap(accountId: Long) {
        ((repository as SyntaxMentionBitmapCacheRepositoryImpl).
            dataSource as SyntaxMentionBitmapCacheDataSourceImpl)
            .run {
                // The entry is recycled while still in the cache, then removed; an absent key
                // makes both steps no-ops.
                cache[accountId]?.recycle()
                cache.remove(accountId)
            }
    }
}
