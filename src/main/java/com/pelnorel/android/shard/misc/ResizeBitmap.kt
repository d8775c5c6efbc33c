/*
 * Turns a picked image into a smaller, upright copy written to the external cache directory.
 * compressToFile first resolves a path: on Android Q and later it is the content URI string, and
 * before Q it is the MediaStore DATA column or else the URI path. It then reads only the image
 * bounds, picks a power-of-two sample size from the limits given by calcMaxDimension, decodes the
 * image and scales it down if it is still too large. For JPEG it applies the EXIF orientation, and
 * it then compresses to PNG or JPEG at quality 90. ioGuard turns read and memory failures into
 * IllegalStateException, and CompressType maps the MIME type to an output format and a timestamped
 * file name.
 */
package com.pelnorel.android.shard.misc

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import androidx.exifinterface.media.ExifInterface
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.util.CwDateUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.min

/**
 * 画像をリサイズするクラス。
 */
class ResizeBitmap(val context: Context) {

    private val sharedPrefs: SharedPreferences by lazy {
        CwApplication.sharedPreferences()
    }

    /**
     * 最大画像サイズを計算します
     *
     * @param size 現在の解像度
     * @param otherSize 現在の対になる解像度
     * @return 設定された最大画像サイズ。対になる解像度の方が小さい場合は比率に応じて拡大したサイズ。
     */
    fun calcMaxDimension(size: Int, otherSize: Int): Int {
        // A missing preference falls back to "1200". A stored value that is not a decimal integer
        // makes toInt throw NumberFormatException.
        val maxDimensionString =
            sharedPrefs.getString("prefs_send_photo_quality", null)
                ?: "1200"
        val setValue = maxDimensionString.toInt(10)
        // Only the stored values 2 and 0 pick 1600 and 800. Every other number, including the
        // fallback 1200, gives 1200.
        val defaultValue = when (setValue) {
            2 -> 1600
            0 -> 800
            else -> 1200
        }
        // When the paired side is shorter, ratio is below 1 and the limit grows to keep the aspect
        // ratio. For example, size 4000 and otherSize 3000 give ratio 0.75, so the result is 1200
        // / 0.75 = 1600. The swapped call gives ratio 1.33, which keeps 1200, so the limits become
        // 1600x1200.
        val ratio = otherSize.toDouble() / size.toDouble()
        return if (ratio * defaultValue < defaultValue) {
            (defaultValue / ratio).toInt()
        } else {
            defaultValue
        }
    }

    fun compressToFile(file: MediaFile): LegacyFile {
        val imageUri = file.uri
        val contentResolver = context.contentResolver
        // On Q and later no query is made. Before Q, a null cursor or an empty result falls back
        // to the URI path.
        val filePath = if (isAndroidQOrLater()) {
            imageUri.toString()
        } else {
            val cursor =
                ContentResolverCompat.query(contentResolver, imageUri, null, null, null, null, null as CancellationSignal?)

            cursor?.use {
                if (cursor.moveToFirst()) {
                    return@use cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                }
                imageUri.path
            } ?: imageUri.path
        }

        if (filePath == null || filePath.isBlank()) {
            throw IllegalStateException("File path is empty or null")
        }

        // decode to detect MIME type, width and height
        val options = BitmapFactory.Options().apply {
            // With bounds-only decoding, decodeStream fills outWidth, outHeight and outMimeType
            // without allocating pixels. The ?.recycle call only matters if a bitmap is still
            // returned.
            inJustDecodeBounds = true
        }
        ioGuard {
            val stream = if (isAndroidQOrLater()) {
                contentResolver.openInputStream(imageUri)
            } else {
                FileInputStream(filePath)
            }
            stream?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }?.recycle() // for safe

        // Any MIME type other than PNG or JPEG, or a null one, is treated as PNG.
        val type =
            CompressType.values().firstOrNull { it.mimeType == options.outMimeType } ?: CompressType.PNG
        var sampleSize: Float
        val maxWidth: Int
        val maxHeight: Int
        options.also {
            maxWidth = calcMaxDimension(it.outWidth, it.outHeight)
            maxHeight = calcMaxDimension(it.outHeight, it.outWidth)
            it.inJustDecodeBounds = false
            // Integer division keeps the sample size whole. For example, 4000x3000 with limits
            // 1600x1200 gives min(2, 2) = 2.
            sampleSize = min(
                it.outWidth / maxWidth,
                it.outHeight / maxHeight
            ).toDouble().toFloat()
            // This rounds down to a power of two, so 6 becomes 4, and 0 or 1 become 1.
            var k = 1f
            while (k * 2 <= sampleSize) {
                k *= 2
            }
            sampleSize = k
            it.inSampleSize = sampleSize.toInt()
        }

        val decodedBitmap = ioGuard {
            val stream = if (isAndroidQOrLater()) {
                contentResolver.openInputStream(imageUri)
            } else {
                FileInputStream(filePath)
            }
            stream?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        var scaledBitmap = decodedBitmap
        // Sampling only roughly shrinks the image. For example, a 2000x1500 result still exceeds
        // 1600x1200, so it is scaled to exactly maxWidth by maxHeight, and the sampled bitmap is
        // released.
        if (scaledBitmap != null && (scaledBitmap.width > maxWidth || scaledBitmap.height > maxHeight)) {
            val resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, maxWidth, maxHeight, true)
            scaledBitmap.recycle()
            scaledBitmap = resizedBitmap
        }

        val bitmap = scaledBitmap ?: throw IllegalStateException("Bitmap is null")
        var fixBitmap = bitmap
        // Only JPEG output gets its EXIF orientation applied. PNG is written as decoded.
        if (type == CompressType.JPEG) {
            val matrix = Matrix()
            val exif = ioGuard {
                if (isAndroidQOrLater()) {
                    // On Q and later, filePath holds the URI string, so it is parsed back into a
                    // URI to reopen the content.
                    context.contentResolver.openInputStream(Uri.parse(filePath))?.use {
                        ExifInterface(it)
                    } ?: throw IllegalStateException()

                } else {
                    FileInputStream(filePath).use {
                        ExifInterface(it)
                    }
                }
            }
            // An undefined or normal orientation leaves the matrix as identity. Each post call
            // applies after the earlier ones, so in TRANSPOSE the rotation happens before the
            // mirror.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
                    // left right reversed mirror
                    matrix.postScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 ->
                    // 180 degrees rotated
                    matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL ->
                    // up down inverted mirror
                    matrix.postScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    // flat symmetri about 90 degrees and flip left and right 180 degrees
                    matrix.postRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    // rotated 90 degrees
                    matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    // symmetry about a flat surface by 270 degrees
                    matrix.postRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 ->
                    // 270 degrees rotated
                    matrix.postRotate(-90f)
            }
            fixBitmap = try {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } catch (e: IOException) {
                bitmap
            }
        }

        try {
            return try {
                // The file name comes from the type, so its extension matches the chosen
                // compression format.
                val output = File(context.externalCacheDir, type.createFileName())
                output.outputStream().use {
                    fixBitmap.compress(
                        if (type == CompressType.PNG) {
                            Bitmap.CompressFormat.PNG
                        } else {
                            Bitmap.CompressFormat.JPEG
                        },
                        90,
                        it
                    )
                }
                LegacyFile(context, output)
            } catch (e: IOException) {
                throw IllegalStateException(e)
            }
        } finally {
            // These bitmaps are released after compression, whether writing succeeded or threw.
            bitmap.recycle()
            fixBitmap.recycle()
            decodedBitmap?.recycle()
        }
    }

    /**
     * IOException と OutOfMemoryError を IllegalStateException に変換します。
     */
    private inline fun <T> ioGuard(block: () -> T): T {
        // Only IOException and OutOfMemoryError are converted. Other exceptions from the block
        // pass through unchanged.
        return try {
            block()
        } catch (e: IOException) {
            throw IllegalStateException(e)
        } catch (e: OutOfMemoryError) {
            throw IllegalStateException(e)
        }
    }

    companion object {}

    enum class CompressType(val mimeType: String, val extension: String) {
        PNG("image/png", ".png"),
        JPEG("image/jpeg", ".jpg");

        companion object {
            /**
             * One formatter is shared by both constants. It gives a two-digit year through
             * milliseconds, separated by dashes.
             */
            val formatter = DateTimeFormatter.ofPattern("yy-MM-dd-HH-mm-ss.SSS")
        }

        val prefix = "Photo_"

        fun createFileName(): String {
            // The time is taken in the zone from CwDateUtils, so names follow that zone's local
            // clock.
            val time = LocalDateTime.now(CwDateUtils.getDefaultZoneId())
            return "$prefix${formatter.format(time)}$extension"
        }
    }
}
