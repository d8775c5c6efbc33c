/*
 * Builds the confirmation dialog shown before uploading picked images, videos or a document, and
 * hands the confirmed files back to the view model. onCreateDialog turns the view model's current
 * selection into a list of MediaFile, records a preview event, and then builds one of two dialogs.
 * With files, it shows a swipeable pager of previews with dot indicators and a page counter in the
 * title. With no files, it shows a plain "unsupported" message. The nested adapter inflates one
 * preview page per file and falls back to an icon and the file name when Glide cannot load the
 * file as an image.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.DialogFileUploadPreviewBinding
import com.pelnorel.android.shard.legacy.databinding.DialogFileUploadPreviewItemBinding
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.ui.upload.UploadFileType
import com.pelnorel.android.shard.util.MediaUtils
import com.pelnorel.android.shard.view.CwViewPagerIndicator
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.viewmodel.FileUploadPreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.viewpager.pageSelections
import java.io.File
import javax.inject.Inject

/**
 * @see /res/layout/dialog_file_upload_preview.xml
 */
@AndroidEntryPoint
class FileUploadPreviewDialog : Hilt_FileUploadPreviewDialog() {

    /**
     * Hilt fills this field during fragment attachment, so it is set before onCreateDialog reads
     * it.
     */
    @Inject
    lateinit var fileIconResourceProvider: FileIconResourceProvider

    /**
     * Scoped to this fragment and created lazily on first access, so the dialog's selection
     * survives configuration changes.
     */
    internal val viewModel: FileUploadPreviewViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        val items: List<MediaFile> =
            when (viewModel.uploadFileType) {
                is UploadFileType.SingleImage -> {
                    // A null URI, or a null path on older Android, yields an empty list, which
                    // leads to the unsupported-message dialog below.
                    val uri = viewModel.uri.value
                    if (isAndroidQOrLater()) {
                        uri?.let { listOf(UriFile(viewModel.context, it)) }
                    } else {
                        uri?.path?.let { listOf(LegacyFile.fromPath(viewModel.context, it)) }
                    }.orEmpty()
                }
                is UploadFileType.MultipleImage, is UploadFileType.MultipleVideo -> viewModel
                    .medias
                    .value
                    ?.mapNotNull {
                        // A NullPointerException while wrapping one entry is logged and that entry
                        // is dropped by mapNotNull, so the other files can still be previewed.
                        try {
                            if (isAndroidQOrLater()) {
                                UriFile.fromPath(viewModel.context, it.path)
                            } else {
                                LegacyFile.fromPath(viewModel.context, it.path)
                            }
                        } catch (e: NullPointerException) {
                            viewModel.logger.logWithError("FileUploadPreviewViewModel", e, true)
                            null
                        }
                    }
                    .orEmpty()
                is UploadFileType.SingleVideo -> viewModel
                    .file
                    .value
                    ?.let { listOf(it) }
                    .orEmpty()
                is UploadFileType.Document -> viewModel
                    .intent
                    .value
                    ?.data
                    ?.let { uri ->
                        if (isAndroidQOrLater()) {
                            // On Android Q and later the content URI is wrapped directly. Older
                            // versions need a real file path instead.
                            UriFile(viewModel.context, uri)
                        } else {
                            // If no path can be resolved, the chain yields null and the list ends
                            // up empty.
                            MediaUtils
                                .resolveFilePath(viewModel.context, uri)
                                ?.let(::File)
                                ?.let { LegacyFile(viewModel.context, it) }
                        }
                    }
                    ?.let { listOf(it) }
                    .orEmpty()
            }.also {
                // The event is tracked whenever the dialog is created, including when the list is
                // empty and only the unsupported message appears.
                when (viewModel.uploadFileType) {
                    is UploadFileType.SingleImage,
                    is UploadFileType.MultipleImage ->
                        viewModel.userActionTrackingService.track(
                            viewModel.roomId,
                            "timeline_preview_image"
                        )
                    is UploadFileType.SingleVideo,
                    is UploadFileType.MultipleVideo ->
                        viewModel.userActionTrackingService.track(
                            viewModel.roomId,
                            "timeline_preview_video"
                        )
                    is UploadFileType.Document -> (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom(
                        "timeline_preview_document",
                        viewModel.roomId,
                        null
                    )
                }
            }

        // An empty list cannot be previewed or uploaded, so it switches to a message-only dialog
        // with a close button.
        val alertDialog = if (items.isNotEmpty()) {
            val title = getString(R.string.upload)

            DialogFileUploadPreviewBinding
                .inflate(layoutInflater)
                .run {
                    // The pager is built from the same items list that the positive button later
                    // uploads, so the preview and the upload always match.
                    val adapter = FileUploadPreviewPagerAdapter(
                        activity,
                        items,
                        fileIconResourceProvider
                    )
                    // ViewPager
                    dialogFileUploadPreviewViewPager.also { viewPager ->
                        // インデックス
                        this.indicator.let { indicator ->
                            indicator.visibility = if (items.size == 1) GONE else VISIBLE
                            // Clearing old dots first keeps the dot count equal to items.size when
                            // the dialog is recreated. The indicator is hidden for a single file,
                            // since one dot carries no information.
                            indicator.removeAllViews()
                            repeat(items.size) {
                                ImageView(indicator.context).apply {
                                    layoutParams = CwViewPagerIndicator.wrapContentParams

                                    setImageDrawable(
                                        ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.cw_view_pager_indicator,
                                            null
                                        )
                                    )
                                }.also(indicator::addView)
                            }
                            // Starts the indicator at the first page to match currentItem = 0 set
                            // on the pager below.
                            indicator.setPagePosition(0)

                            viewPager.also {
                                it.adapter = adapter
                                it.addOnPageChangeListener(indicator.listener)
                                // Keeps pages within five positions of the current one
                                // instantiated. Swiping back among a few files therefore does not
                                // re-inflate them or reload their images.
                                it.offscreenPageLimit = 5
                                it.currentItem = 0
                            }
                        }
                    }

                    // The initial title shows page 1. For example, with three files it starts as
                    // "title (1/3)".
                    AlertDialog.Builder(activity)
                        .setView(root)
                        .setTitle("$title (1/${items.size})")
                        .setPositiveButton(R.string.upload) { _, _ ->
                            viewModel.upload(items)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .also { dialog ->
                            dialogFileUploadPreviewViewPager.pageSelections().onEach {
                                // pageSelections emits zero-based indices, so 1 is added.
                                // Selecting index 2 of three files gives "title (3/3)". The
                                // collection is tied to the dialog's lifecycleScope, so it stops
                                // when that lifecycle ends.
                                dialog.setTitle("$title (${it + 1}/${items.size})")
                            }.launchIn(dialog.lifecycleScope)
                        }
                }
        } else {
            // This dialog has no upload action, so an unsupported selection can only be dismissed.
            AlertDialog
                .Builder(activity)
                .setMessage(R.string.uploading_unsupported)
                .setPositiveButton(R.string.button_close, null)
                .create()
        }

        return alertDialog
    }

    /**
     * One pager page per MediaFile. Each page's root view doubles as the page key that ViewPager
     * passes back to isViewFromObject and destroyItem.
     */
    class FileUploadPreviewPagerAdapter(
        private val context: Context,
        private val items: List<MediaFile>,
        private val fileIconResourceProvider: FileIconResourceProvider,
    ) : PagerAdapter() {

        /**
         * Created on the first instantiateItem call from the context given to the adapter.
         */
        private val inflater: LayoutInflater by lazy {
            LayoutInflater.from(context)
        }

        override fun getCount(): Int = items.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            // Inflated without attaching, because the page is added to the container explicitly
            // further down.
            val binding = DialogFileUploadPreviewItemBinding.inflate(
                inflater,
                container,
                false
            )

            // The extension icon is set up front, so it is ready if the image load fails. The
            // fallback stays hidden until then.
            val resId = FileIconResourceProvider.getResourceIdForExtension(item.extension)
            binding.icon.setImageResource(resId)
            binding.fileUploadPreviewItemFallback.visibility = GONE
            (Glide.with(context.applicationContext) as GlideRequests)
                .load(item.uri)
                .listener(object : RequestListener<Drawable> {
                    // On a failed load, the image view is hidden and the fallback shows the file
                    // name and the extension icon. Returning false lets Glide carry on with its
                    // own failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.text.text = item.name
                        binding.fileUploadPreviewItemImage.visibility = GONE
                        binding.fileUploadPreviewItemFallback.visibility = VISIBLE
                        return false
                    }

                    // Returning false lets Glide put the loaded drawable into the image view
                    // itself.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false
                })
                .into(binding.fileUploadPreviewItemImage)

            // Each root is tagged with its position, for example "FileUploadPreviewDialog2" for
            // the third page. It is then added to the container and returned as the page key.
            return with(binding.root) {
                tag = "FileUploadPreviewDialog$position"
                container.addView(this)
                this
            }
        }

        /**
         * Removes the same root view that instantiateItem returned for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * A page matches its key only when the view is that exact root returned by
         * instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    companion object {
        /**
         * Writes the room id, image URI, SingleImage type and camera flag into the fragment
         * arguments, reusing any existing bundle.
         */
        fun newInstance(
            uri: Uri,
            roomId: Long,
            fromCamera: Boolean
        ) = FileUploadPreviewDialog().apply {
            arguments = (arguments ?: Bundle()).apply {
                putLong("ROOM_ID", roomId)
                putParcelable("URI", uri)
                putParcelable("TYPE", UploadFileType.SingleImage)
                putBoolean("FROM_CAMERA", fromCamera)
            }
        }

        /**
         * Same as newInstance, but stores a file path instead of a URI and marks the type as
         * SingleVideo.
         */
        fun newSingleVideoInstance(
            roomId: Long,
            path: String,
            fromCamera: Boolean
        ) = FileUploadPreviewDialog().apply {
            arguments = (arguments ?: Bundle()).apply {
                putLong("ROOM_ID", roomId)
                putString("FILE_PATH", path)
                putParcelable("TYPE", UploadFileType.SingleVideo)
                putBoolean("FROM_CAMERA", fromCamera)
            }
        }
    }
}
