package com.pelnorel.android.shard.application.cache.bitmap

import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxReplyBitmapCacheDataSourceImpl
import com.pelnorel.android.domain.cache.bitmap.SyntaxReplyBitmapCacheRepository
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheRepositoryImpl

/**
 * Evicts one entry from the reply bitmap cache through the repository's data source, which must be
 * the concrete implementations named in the casts.
 */
class SyntaxReplyBitmapCacheServiceImpl(
    val repository: SyntaxReplyBitmapCacheRepository
) : SyntaxReplyBitmapCacheService {

    /**
     * The key is a plain id rather than an account id, unlike the icon and mention caches.
     */
    fun removeBitmap(id: Long) {
        ((repository as SyntaxReplyBitmapCacheRepositoryImpl)
            .dataSource as SyntaxReplyBitmapCacheDataSourceImpl)
            .run {
                // Recycles the entry before removing it; a missing id does nothing in either step.
                cache[id]?.recycle()
                cache.remove(id)
            }
    }
}
