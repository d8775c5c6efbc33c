/*
 * Reacts to the Glide load of a link preview's main image: on failure it swaps in the fallback
 * icon, and on success it leaves Glide's normal handling alone.
 */
package com.pelnorel.android.shard.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LinkPreviewRequestListener(private val linkPreviewView: LinkPreviewView) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return linkPreviewView.run {
            binding.linkPreviewIcImage.visibility = View.VISIBLE
            binding.linkPreviewImage.visibility = View.INVISIBLE
            // Returning true tells Glide the failure is handled, so the target gets no error
            // drawable.
            true
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide put the loaded drawable into the image view as usual.
        return false
    }
}
