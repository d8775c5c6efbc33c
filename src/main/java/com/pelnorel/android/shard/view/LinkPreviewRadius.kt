/*
 * Reads the preview image's corner radius in pixels from resources, as a function that can serve
 * as a lazy initializer.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import jp.ecstudio.chatworkandroid.R

class LinkPreviewRadius(private val context: Context) : () -> Float {
    override fun invoke(): Float {
        return context
            .resources
            .getDimensionPixelSize(R.dimen.link_preview_image_radius)
            .toFloat()
    }
}
