package com.pelnorel.android.shard.application.cache.bitmap

import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxIconBitmapCacheDataSourceImpl
import com.pelnorel.android.domain.cache.bitmap.SyntaxIconBitmapCacheRepository
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxIconBitmapCacheRepositoryImpl

/**
 * Evicts one account's entry from the icon bitmap cache by reaching through the repository into
 * its data source's cache; both casts require those concrete implementations at runtime.
 */
class SyntaxIconBitmapCacheServiceImpl(val repository: SyntaxIconBitmapCacheRepository) : SyntaxIconBitmapCacheService {
    fun removeBitmap(accountId: Long) {
        ((repository as SyntaxIconBitmapCacheRepositoryImpl)
            .dataSource as SyntaxIconBitmapCacheDataSourceImpl).run {
            // Recycling reads the entry before removal; reversing the two lines would find nothing
            // to recycle. A missing key skips both.
            cache[accountId]?.recycle()
            cache.remove(accountId)
        }
    }
}
