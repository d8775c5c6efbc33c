/*
 * Holds reply bitmaps keyed by Long in a concurrent map. The public @JvmField field is the whole
 * interface callers use to store and fetch.
 */
package com.pelnorel.android.datasource.local.cache.bitmap

import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheDataSource
import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

class SyntaxReplyBitmapCacheDataSourceImpl : SyntaxReplyBitmapCacheDataSource {

    @JvmField
    val cache: ConcurrentHashMap<Long, Bitmap> = ConcurrentHashMap()

}
