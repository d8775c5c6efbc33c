/*
 * Draws an ImageSpan's drawable centred vertically on the text line, and stretches the line
 * metrics so the image fits. Both draw and getSize fetch the drawable through a weak reference
 * that is filled from the ImageSpan drawable when empty. Draw skips recycled bitmaps and images
 * that would stick out past the canvas. getSize reports the drawable's right edge as the width and
 * spreads the image's extra height evenly above and below the font's line.
 */
package com.pelnorel.android.shard.syntax.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import kotlin.math.max

internal class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    /**
     * Weak cache of the span's drawable; once cleared, the next call fetches and caches it again.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * 与えられたTextViewのサイズより小さいEmojiのみ描画する
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawableRef?.get() ?: drawable.also { drawableRef = WeakReference(it) }
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        // A recycled bitmap cannot be drawn, so nothing is drawn for it.
        if (bitmap?.isRecycled == true) {
            return
        }

        if (drawable != null) {
            // Baseline y plus the midpoint of the font's top and bottom, minus half the image
            // height; e.g. y=40, top=-30, bottom=10, height 24 gives 40-10-12=18, centring the
            // image at 30.
            val translateY = (y + (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2 - drawable.bounds.bottom / 2).toInt()
            // The image is drawn only if its right and bottom edges stay inside the canvas;
            // otherwise nothing is drawn.
            if (x + drawable.bounds.right <= canvas.width && translateY + drawable.bounds.bottom <= canvas.height) {
                canvas.save()
                canvas.translate(x, translateY.toFloat())
                drawable.draw(canvas)
                canvas.restore()
            }
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    /**
     * Emojiの上下に余白を持たせることで描画位置を調整する
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawableRef?.get() ?: drawable.also { drawableRef = WeakReference(it) }
            ?: return super.getSize(paint, text, start, end, fm)
        val rect = drawable.bounds

        fm?.let {
            val fontMetrics = paint.fontMetrics
            val fontHeight = fontMetrics.bottom - fontMetrics.top
            // Half the height by which the image exceeds the font's line, e.g. image 40, font top
            // -24, bottom 6 gives fontHeight 30 and diff 5.
            val diff = (rect.bottom - fontHeight) / 2

            // Continuing the example, ascent becomes -29 and descent 40-29=11, so the line is
            // exactly 40 high.
            it.ascent = (fontMetrics.top - diff).toInt()
            // The max keeps descent at zero or more when the image is shorter than the raised
            // ascent.
            it.descent = max(rect.bottom + it.ascent, 0)
            it.top = it.ascent
            it.bottom = it.descent
        }
        // Width of the span is the drawable bounds' right edge.
        return rect.right
    }
}
