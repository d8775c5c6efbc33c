/*
 * Turns a Glide bitmap load into the account tab icon on the bottom navigation by clipping the
 * bitmap to a circle on a transparent canvas and drawing a colored ring around it. A successful
 * load leaves a transparent gap between the avatar and the ring. A failed load uses the activity's
 * fallback bitmap with no gap. The isClear flag only picks the ring color.
 */
package com.pelnorel.android.shard.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.ecstudio.chatworkandroid.R
import kotlin.math.min

internal class AccountIconTarget(private val activity: TopActivity, private val isClear: Boolean) :
    CustomTarget<Bitmap>() {
    private fun applyIcon(bitmap: Bitmap, existsBorder: Boolean) {
        val item = activity.binding.topBottomNavigation.menu.findItem(R.id.bottom_navigation_menu_account) ?: return
        val resources = activity.resources
        val avatarBorderSize = resources.getDimension(R.dimen.avatar_border_size)
        val whiteBorderSize = if (existsBorder) avatarBorderSize else 0f
        val color = ContextCompat.getColor(
            activity,
            if (isClear) R.color.barbiepink else R.color.mistgray,
        )
        val totalBorderSize = avatarBorderSize + whiteBorderSize
        // With a 2px border and existsBorder true, totalBorderSize is 4, so a 40x40 avatar gives a
        // 48x48 canvas with the bitmap drawn 4px in from each edge and centered.
        val borderWidthInt = (totalBorderSize * 2).toInt()
        // The radius is the smaller half-side, so a non-square bitmap is clipped to a circle that
        // fits inside it.
        val min = (min(bitmap.width / 2, bitmap.height / 2)).toFloat()
        val createBitmap = Bitmap.createBitmap(
            bitmap.width + borderWidthInt,
            bitmap.height + borderWidthInt,
            Bitmap.Config.ARGB_8888,
        )
        val centerX = (bitmap.width / 2) + avatarBorderSize + whiteBorderSize
        val centerY = (bitmap.height / 2) + avatarBorderSize + whiteBorderSize
        // Clip the bitmap to a circle, then draw a colored ring around it
        val paint = Paint()
        val canvas = Canvas(createBitmap)
        canvas.drawARGB(0, 0, 0, 0)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, min, paint)
        // SRC_IN keeps bitmap pixels only where the filled circle was drawn, so everything outside
        // it stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, totalBorderSize, totalBorderSize, paint)
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = avatarBorderSize
        // A stroke is centered on its radius, so adding half its width puts the ring's inner edge
        // just outside the gap.
        canvas.drawCircle(centerX, centerY, min + whiteBorderSize + (avatarBorderSize / 2), paint)
        item.icon = RoundedBitmapDrawableFactory.create(resources, createBitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        applyIcon(activity.avatarNotFoundBitmap, false)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        applyIcon(resource, true)
    }
}
