/*
 * Shows a link preview card: it inflates its layout once, opens the link in a browser on tap and
 * passes long presses to LinkPreviewLongClickListener. Callers must set link and linkPreview
 * before the view is attached, because onAttachedToWindow reads both to fill in the host, title,
 * favicon and optional image through Glide. Image failures come back through
 * LinkPreviewRequestListener, and browser errors go to LinkPreviewErrorHandler.
 */
package com.pelnorel.android.shard.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.TimelineLinkPreviewItemBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import app.timeline.menu.LinkPreviewLongClickListener

@AndroidEntryPoint
class LinkPreviewView
@JvmOverloads
constructor(
    context: Context
) : Hilt_LinkPreviewView(context, null, 0) {

    companion object {
        /**
         * Log tag shared with LinkPreviewErrorHandler.
         */
        internal const val TAG = "LinkPreviewView"
    }

    @Inject lateinit var browserLauncher: BrowserLauncher
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var logger: Logger

    @Suppress("PropertyName", "VariableNaming")
    var _timestamp: Long = 0
    lateinit var link: Link

    lateinit var linkPreview: LinkPreview

    // Computed on first use, since the radius is needed only when an image is loaded.
    private val radius by lazy(LinkPreviewRadius(context))

    internal val binding: TimelineLinkPreviewItemBinding

    // Read at click time, so the browser opens whatever link is set then.
    val url: String get() = link.url

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.timeline_link_preview_item, this, true)
        with(binding.root) {
            setOnClickListener { view ->
                browserLauncher.openWebBrowser(
                    view.context,
                    Uri.parse(url),
                    catchError = LinkPreviewErrorHandler(this@LinkPreviewView)
                )
            }
            setOnLongClickListener(LinkPreviewLongClickListener(this@LinkPreviewView))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var contained = false
        // A preview still in progress shows the failed-title text with only the host, and no image
        // is requested.
        if (linkPreview.type == LinkPreview.Type.IN_PROGRESS) {
            loadFavicon()
            binding.title.text = context?.resources?.getText(R.string.link_preview_failed)
            binding.url.text = Uri.parse(link.url).host
            contained = false
        } else {
            // The bundled icon goes in first; a fetched favicon, when present, loads into the same
            // view and replaces it, with the icon as its placeholder.
            loadFavicon()

            binding.url.text = Uri.parse(link.url).host
            linkPreview.favicon?.url?.let {
                Glide.with(context.applicationContext)
                    .load(it)
                    .placeholder(R.drawable.ic_link_preview_fav)
                    .transition(ViewUtils.createCrossFadeOptions())
                    .into(binding.favicon)
            }
            binding.title.text = linkPreview.title

            // An image URL makes the image view visible and marks the card as holding an image;
            // the request listener can still hide it on failure.
            linkPreview.image?.url?.let {
                binding.linkPreviewImage.visibility = View.VISIBLE
                // Crops to fill the view, then rounds only the top-left and top-right corners by
                // radius.
                val transformation = MultiTransformation(CenterCrop(), GranularRoundedCorners(radius, radius, 0f, 0f))
                Glide.with(context.applicationContext)
                    .load(it)
                    .addListener(LinkPreviewRequestListener(this))
                    .transform(transformation)
                    .transition(ViewUtils.createCrossFadeOptions())
                    .into(binding.linkPreviewImage)
                contained = true
            }
        }

        // Without an image, the view is removed from layout rather than left blank.
        if (!contained) {
            binding.linkPreviewImage.visibility = View.GONE
        }
    }

    // Sets the bundled link icon into the favicon view, center-cropped where possible.
    private fun loadFavicon() {
        Glide.with(context.applicationContext)
            .load(R.drawable.ic_link_preview_fav)
            .optionalCenterCrop()
            .transition(ViewUtils.createCrossFadeOptions())
            .into(binding.favicon)
    }
}
