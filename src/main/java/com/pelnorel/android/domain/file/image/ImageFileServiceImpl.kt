/*
 * Reads an image's pixel width and height from a content Uri without loading its pixels. It opens
 * the stream through the ContentResolver and has BitmapFactory decode only the bounds.
 */
package com.pelnorel.android.domain.file.image

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.InputStream

class ImageFileServiceImpl(
    private val context: Context
) : ImageFileService {

    /**
     * パラメータの[Uri]から画像ファイル情報を取得する
     * @return 解析エラーの場合はnull
     */
    fun getImageFileInfo(uri: Uri): ImageFileInfo? {
        return try {
            val contentResolver = context.contentResolver
            // ストリームを取得
            val inputStream: InputStream? = contentResolver.openInputStream(uri)

            // Bitmapファクトリーを使用してサイズを取得
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }
            // A failed decode leaves the sizes at -1, so any non-positive size gives null.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            ImageFileInfo(options.outWidth, options.outHeight)
        } catch (e: Exception) {
            // Exceptions from opening or decoding the stream also map to null.
            null
        }
    }
}
