/*
 * Shows a preview of one image file and wires the screen's download, share and zoom controls to
 * view-model state. Once the fragment is started, it asks the inherited `viewModel` for the file's
 * URI and rejects empty files. Otherwise it subscribes to event and scale flows first and then
 * loads the image through `PreviewImageViewModel`. Every collector runs in
 * `viewLifecycleOwner.lifecycleScope`, so it ends with the view, not the fragment. Failures are
 * logged under one tag and reported through a notice, `viewModel.onLoadFailed()`, or both.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.ext.ready
import com.pelnorel.android.shard.ext.scaleChange
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewImageBinding
import com.pelnorel.android.shard.ui.notifier.ImageDownloadEventService
import com.pelnorel.android.shard.ui.notifier.ImageShareEventService
import com.pelnorel.android.shard.ui.receiver.ImageDownloadEventReceiver
import com.pelnorel.android.shard.ui.receiver.ImageShareEventReceiver
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.viewmodel.PreviewImageViewModel
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PreviewImageFragment : Hilt_PreviewImageFragment(R.layout.fragment_preview_image) {
    private val previewImageViewModel: PreviewImageViewModel by viewModels()
    private val _binding by dataBinding<FragmentPreviewImageBinding>()

    /**
     * Throws IllegalStateException whenever `_binding` is null, for example when called while no
     * view exists.
     */
    private val binding
        get() = checkNotNull(_binding)

    @Inject
    lateinit var imageDownloadEventReceiver: ImageDownloadEventReceiver

    @Inject
    lateinit var imageShareEventReceiver: ImageShareEventReceiver

    @Inject
    lateinit var logger: Logger

    companion object {
        /**
         * Shared tag for every log call in this fragment.
         */
        private const val logTag = "PreviewImageFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's data binding reads from `previewImageViewModel`, so it is assigned before
        // any loading begins.
        binding.viewModel = previewImageViewModel
        launchFragmentWhenStarted {
            runCatching {
                val uri = viewModel.fetchUri()
                // Both checks must pass to display anything; an empty file or `Uri.EMPTY` shows
                // the empty-file notice instead.
                if (!viewModel.isEmptyFile() && uri != Uri.EMPTY) {
                    // イベントの設定
                    initializeEvents(this@PreviewImageFragment)
                    // 画像を表示する
                    initializeView(this@PreviewImageFragment, uri = uri)
                } else if (!isDetached) {
                    activity?.showNotice(
                        false,
                        R.string.empty_file,
                    )
                }
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    logger.logWithError(logTag, throwable, true)
                    viewModel.onLoadFailed()
                }
            }
        }
    }

    private fun initializeEvents(fragment: PreviewImageFragment) {
        // Subscriptions are skipped when the fragment has no activity. Beyond the download and
        // share events, two scale flows follow. The GIF view's `scaleChange()` feeds
        // `isMinimumScale` directly. The subsampling view first waits for `ready()`, and then
        // `flatMapLatest` switches to a `scaleChange(scale)` stream seeded with that scale,
        // dropping any older stream.
        if (!fragment.isDetached && fragment.activity != null) {
            // 画像のダウンロードのイベントを受信する
            (fragment.imageDownloadEventReceiver as ImageDownloadEventService)
                .eventFlow
                .onEach {
                    runCatching {
                        // Each event from the download receiver starts one download. A failure
                        // only logs and shows the empty-file notice, and the collection keeps
                        // running.
                        previewImageViewModel.image.download()
                    }.onFailure { throwable ->
                        fragment.logger.logWithError(logTag, throwable)
                        if (!isDetached) {
                            activity?.showNotice(
                                false,
                                R.string.empty_file,
                            )
                        }
                    }
                }
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

            // 画像の共有のイベントを受信する
            (fragment.imageShareEventReceiver as ImageShareEventService)
                .eventFlow
                .onEach {
                    runCatching {
                        val intent = previewImageViewModel.image.createShareIntent()
                        // The share intent is built per event. Errors from building the intent or
                        // from `startActivity` are caught together below.
                        startActivity(intent)
                    }.onFailure { throwable ->
                        fragment.logger.logWithError(logTag, throwable)
                        if (!isDetached) {
                            activity?.showNotice(
                                false,
                                R.string.empty_file,
                            )
                        }
                    }
                }
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

            // GIF画像の拡大率の変化をViewModelに反映する
            binding.previewImageGif.scaleChange().onEach { isMinimumScale ->
                viewModel.isMinimumScale.value = isMinimumScale
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            // 画像の拡大率の変化をViewModelに反映する
            binding.previewImageSubSampling.ready()
                .filterNot { isDetached || activity == null }
                .flatMapLatest { scale ->
                    binding.previewImageSubSampling.scaleChange(scale)
                }
                .onEach { isMinimumScale ->
                    viewModel.isMinimumScale.value = isMinimumScale
                }
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Returns without loading if the fragment has no activity. It shows the loading state and
     * delegates decoding to `previewImageViewModel.loadImage` with the file and URI.
     */
    private suspend fun initializeView(fragment: PreviewImageFragment, uri: Uri) {
        if (fragment.isDetached || fragment.activity == null) {
            return
        }

        // 元画像のEXIFから画像回転設定を取得する
        binding.previewImageSubSampling.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)

        // 画像のロード
        runCatching {
            // `SHOW` is set inside `runCatching`, so any failure after this point reaches
            // `onLoadFailed()` below.
            viewModel.loadingState.value = FilePreviewViewModel.LoadingState.SHOW
            previewImageViewModel.loadImage(
                viewModel.file,
                uri,
            )
        }.onFailure { throwable ->
            if (throwable !is CancellationException) {
                // OutOfMemoryError, an Error rather than an Exception, is also caught by
                // `runCatching`. It gets its own out-of-memory notice and logging with the `true`
                // flag.
                if (throwable is OutOfMemoryError) {
                    fragment.logger.logWithError(logTag, throwable, true)
                    if (!isDetached) {
                        activity?.showNotice(
                            false,
                            R.string.out_of_memory_error,
                        )
                    }
                } else {
                    fragment.logger.logWithError(logTag, throwable)
                }
                // Runs for every non-cancellation failure, whether out-of-memory or other.
                viewModel.onLoadFailed()
            }
        }
    }
}
