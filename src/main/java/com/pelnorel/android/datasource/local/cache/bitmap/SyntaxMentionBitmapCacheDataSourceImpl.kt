/*
 * Holds mention bitmaps keyed by Long in a concurrent map. Callers use the public @JvmField field
 * directly and from any thread.
 */
package com.pelnorel.android.datasource.local.cache.bitmap

import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheDataSource
import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

class SyntaxMentionBitmapCacheDataSourceImpl : SyntaxMentionBitmapCacheDataSource {

    @JvmField
    val cache: ConcurrentHashMap<Long, Bitmap> = ConcurrentHashMap()

}
