/*
 * Small view helpers that resize a view to a square, set its top and right margins, and give Glide
 * drawable requests a cross-fade transition, with an extension function that delegates to the
 * object.
 */
package com.pelnorel.android.shard.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.pelnorel.android.shard.application.infrastructure.GlideRequest

object ViewUtils {
    /**
     * 画像サイズセット
     */
    fun setViewSize(size: Int, view: View) {
        // A view without layout params is left unchanged; writing the params back makes the view
        // lay out again with the new size.
        val params = view.layoutParams ?: return
        params.height = size
        params.width = size
        view.layoutParams = params
    }

    /**
     * CrossFade用のOptionsを作成する
     */
    fun createCrossFadeOptions(): DrawableTransitionOptions {
        return DrawableTransitionOptions().transition(
                DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build()
        )
    }

    /**
     * 画像の読み込みをCrossFadeする
     */
    fun withCrossFade(request: GlideRequest<Drawable>): GlideRequest<Drawable> = request.transition(
            createCrossFadeOptions()
    )

    /**
     * 上と右のMarginを設定
     */
    fun setTopAndRightMargins(view: View, topMargin: Int, rightMargin: Int) {
        // The cast throws if the params are null or not MarginLayoutParams; the left and bottom
        // margins are reset to 0.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, topMargin, rightMargin, 0)
        view.layoutParams = layoutParams
    }
}

/**
 * 画像の読み込みをCrossFadeする
 */
fun GlideRequest<Drawable>.withCrossFade(): GlideRequest<Drawable> = ViewUtils.withCrossFade(this)
