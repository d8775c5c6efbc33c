/*
 * A Glide bitmap transformation that redraws the source through an R.color.black_alpha_025 color
 * filter in SRC_ATOP mode, so only the opaque pixels are tinted and transparent areas stay
 * transparent. The output bitmap is taken from Glide's bitmap pool at the source's own size and
 * config. All instances compare equal and write the same disk cache key.
 */
package com.pelnorel.android.shard.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import jp.ecstudio.chatworkandroid.R
import java.nio.charset.Charset
import java.security.MessageDigest

class ColorFilterTransformation : Transformation<Bitmap> {
    private val cacheKey = "jp.ecstudio.chatworkandroid" + ".misc"
    private val cacheKeyBytes = cacheKey.toByteArray(Charset.forName("UTF-8"))

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        val width = source.width
        val height = source.height
        val config: Bitmap.Config = source.config

        val pool = Glide.get(context).bitmapPool
        // The result keeps the source dimensions; outWidth and outHeight play no part.
        val result = pool.get(width, height, config)

        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Filter color
            BlendModeColorFilter(
                ContextCompat.getColor(context, R.color.black_alpha_025),
                BlendMode.SRC_ATOP
            )
        } else {
            // Filter color
            PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.black_alpha_025),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        canvas.drawBitmap(source, 0f, 0f, paint)

        // The pool is passed along so the result bitmap can return to it when Glide recycles the
        // resource.
        return BitmapResource(result, pool)
    }

    /**
     * Every instance writes the same bytes, which is consistent with equals and hashCode, so
     * cached results are shared across instances.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    /**
     * Any two instances are equal because they carry no configurable state.
     */
    override fun equals(other: Any?): Boolean {
        return other is ColorFilterTransformation
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }
}
