/*
 * Holds icon bitmaps keyed by Long in a concurrent map. @JvmField exposes it as a public field
 * that callers read and write directly.
 */
package com.pelnorel.android.datasource.local.cache.bitmap

import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxIconBitmapCacheDataSource
import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

class SyntaxIconBitmapCacheDataSourceImpl : SyntaxIconBitmapCacheDataSource {

    @JvmField
    val cache: ConcurrentHashMap<Long, Bitmap> = ConcurrentHashMap()

}
