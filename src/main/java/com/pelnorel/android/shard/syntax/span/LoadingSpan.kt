/*
 * Renders one of four inflated layouts into a bitmap and draws it inline in text as a replacement
 * span. The constructor picks the layout by type, reuses the bitmap cached in the companion object
 * or renders a new one, and sets the drawable's bounds to the bitmap's size. getSize reports that
 * width and widens the line's font metrics so the image fits. draw centres the image on the text's
 * vertical middle before painting it.
 */
package com.pelnorel.android.shard.syntax.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.ecstudio.chatworkandroid.R
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * type selects the layout (0 mention, 1 reply, 2 icon, 3 toall); any other value makes the
 * constructor throw IllegalArgumentException.
 */
class LoadingSpan(context: Context, internal val type: Int) :
    DynamicDrawableSpan() {
    private val inflater = LayoutInflater.from(context)
    private val drawable: Drawable
    private var drawableRef: WeakReference<Drawable>? = null

    init {
        val resources = context.resources
        // Each type's bitmap is rendered once and shared across instances.
        when (type) {
            0 ->
                drawable = BitmapDrawable(
                    resources, mentionBitmap ?: renderLayoutToBitmap(R.layout.cw_view_mention).apply {
                        mentionBitmap = this
                    })
            1 ->
                drawable = BitmapDrawable(
                    resources, replyBitmap ?: renderLayoutToBitmap(R.layout.cw_view_reply).apply {
                        replyBitmap = this
                    })
            2 ->
                drawable = BitmapDrawable(
                    resources, iconBitmap ?: renderLayoutToBitmap(R.layout.cw_view_icon).apply {
                        iconBitmap = this
                    })
            3 ->
                drawable = BitmapDrawable(
                    resources, toAllBitmap ?: renderLayoutToBitmap(R.layout.cw_view_toall).apply {
                        toAllBitmap = this
                    })
            else -> throw IllegalArgumentException("Invalid type = ${type}")
        }

        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Negative intrinsic sizes are clamped to 0 so the bounds are never negative.
        drawable.setBounds(0, 0, if (w > 0) w else 0, if (h > 0) h else 0)
    }

    fun renderLayoutToBitmap(layoutId: Int): Bitmap {
        // The layout is inflated without a parent, so its layout params are set here before
        // measuring.
        val layout = inflater.inflate(layoutId, null, false) as ConstraintLayout
        layout.layoutParams = ConstraintLayout.LayoutParams(0, 0)
        // UNSPECIFIED lets the layout take its natural size, and the bitmap is made exactly that
        // size; a measured width or height of 0 makes Bitmap.createBitmap throw.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        layout.measure(widthMeasureSpec, heightMeasureSpec)
        val w = layout.measuredWidth
        val h = layout.measuredHeight
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // layout must run after measure and before draw, or the children have no positions to draw
        // at.
        layout.layout(0, 0, w, h)
        layout.draw(canvas)
        return bitmap
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val d = drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        }
        // Example: y=40, bitmap height 20, font top -30 and bottom 8 give (40 - 10) + (-22 / 2) =
        // 30 - 11 = 19, centring the image on the text's middle.
        var transY =
            ((y - d.bounds.bottom / 2) + ((paint.fontMetrics.bottom + paint.fontMetrics.top) / 2)).toInt()
        // The image is skipped entirely if it would cross the canvas's right or bottom edge.
        if ((x + d.bounds.right) <= canvas.width && transY.plus(d.bounds.bottom) <= canvas.height) {
            canvas.save()
            canvas.translate(x, transY.toFloat())
            d.draw(canvas)
            canvas.restore()
        }
    }

    override fun getDrawable(): Drawable {
        return drawable; }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val d = drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        }
        val bounds = d.bounds
        if (fmi != null) {
            // This is the extra height the image needs beyond the font's line height, split evenly
            // above and below. Example: bitmap height 40, top -30, bottom 8 give height 2, ascent
            // -31 and descent max(40 - 31, 0) = 9.
            val height = bounds.bottom - (paint.fontMetrics.bottom - paint.fontMetrics.top)
            fmi.ascent = (paint.fontMetrics.top - (height / 2)).toInt()
            fmi.descent = max(bounds.bottom + fmi.ascent, 0)
            fmi.top = fmi.ascent
            fmi.bottom = fmi.descent
        }
        // The span is as wide as the bitmap.
        return bounds.right
    }

    /**
     * These caches are shared by every LoadingSpan and stay null until the first span of that type
     * is built.
     */
    companion object {
        var iconBitmap: Bitmap? = null
            internal set
        var mentionBitmap: Bitmap? = null
            internal set
        var replyBitmap: Bitmap? = null
            internal set
        var toAllBitmap: Bitmap? = null
            internal set
    }
}
