/*
 * Loads a URL into an ImageView through Glide, using a small fluent builder. load returns a
 * GlideImageLoaderBuilder whose setters record options and return the same builder. Nothing is
 * requested until into or loadInto runs, which builds the Glide request from those options and
 * starts it on the view.
 */
package com.pelnorel.android.shard.ui.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.util.ViewUtils

class GlideImageLoader : ImageLoader {
    /** Starts a request for url; the options below are set on the returned builder. */
    fun load(url: String) = GlideImageLoaderBuilder(url)

    /**
     * Options are plain mutable fields, so setting one twice keeps the last value.
     */
    class GlideImageLoaderBuilder(val url: String) {
        var placeholderResId: Int? = null
        var circleCrop = false
        var useViewTransform = false

        fun placeholder(resId: Int) = apply { placeholderResId = resId }

        fun circleCrop(enabled: Boolean) = apply { circleCrop = enabled }

        fun useViewTransform(enabled: Boolean) = apply { useViewTransform = enabled }

        fun into(imageView: ImageView) = loadInto(imageView)

        fun loadInto(imageView: ImageView) {
            // The placeholder is applied only when placeholderResId is set; otherwise the request keeps its
            // defaults.
            var request = (Glide.with(imageView) as GlideRequests).load(url).apply {
                placeholderResId?.let {
                    placeholder(it)
                }
            }
            // circleCrop is applied to the request before the cross-fade wrapper, so both options
            // can be combined; the four branches cover each on/off pair.
            if (circleCrop) {
                if (useViewTransform) {
                    ViewUtils.withCrossFade(request.circleCrop()).into(imageView)
                } else {
                    request.circleCrop().into(imageView)
                }
            } else {
                if (useViewTransform) {
                    ViewUtils.withCrossFade(request).into(imageView)
                } else {
                    request.into(imageView)
                }
            }
        }
    }
}
