/*
 * Shows a preview of one file. On first creation it loads the file through the view model shared
 * with the activity, picks a child preview fragment by the file's type code and sends tracking
 * events. The file and room ids come from the fragment arguments, pass through initializeView into
 * viewModel.loadFile, and the loaded file's type decides which child showPreviewFragment puts into
 * the container. The action button removes the current child and runs the same load again.
 * childFragmentRef is the state that showPreviewFragment and removeChildFragment share, so a later
 * removal can find the child that was shown.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.ext.clicksAsFlow
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.legacy.databinding.FragmentFilePreviewBinding
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FilePreviewFragment : Hilt_FilePreviewFragment() {

    // region fields
    @Inject lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker
    @Inject lateinit var logger: Logger

    /** Posts the delayed loading state while the file is being loaded */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val _binding by dataBinding<FragmentFilePreviewBinding>()

    private val viewModel by activityViewModels<FilePreviewViewModel>()
    /**
     * Read from the arguments on first use only; requireArguments throws if the fragment has no
     * arguments, and a missing key gives 0.
     */
    private val fileIdLazy = lazy {
        requireArguments().getLong("FILE_ID")
    }
    private val roomIdLazy = lazy {
        requireArguments().getLong("ROOM_ID")
    }
    /**
     * Held weakly, so a child that has already been collected makes removeChildFragment do
     * nothing.
     */
    private var childFragmentRef: WeakReference<Fragment>? = null
    // endregion

    // region lifecycle callbacks
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the layout's binding expressions the shared view model.
        checkNotNull(_binding).also {
            it.viewModel = viewModel
        }
        checkNotNull(_binding).apply {
            actionButton
                .clicksAsFlow()
                .debounce(200)
                .onEach {
                    removeChildFragment()
                    initializeView()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Skipped when restoring from saved state, so the load and the tracking events below are
        // not repeated.
        if (savedInstanceState == null) {
            launchFragmentWhenStarted {
                // Suspends until the load finishes or fails, so everything after it sees the
                // loaded file or the failed state.
                initializeView()

                // アプリで開く場合でかつ制限付きのroomの場合にTrackingされるイベント
                if (!viewModel.isCannotPreview) {
                    val roomId = viewModel.file.roomId
                    val messageCreateTime = viewModel.file.date.toLong()
                    viewModel.trackingService.track(
                        "file_preview_show_with_limit_message",
                        roomId,
                        linkedMapOf("message_create_time" to messageCreateTime)
                    )
                }

                // The load may end after the activity or view is gone, so the banner and the
                // tracking below run only while both still exist.
                if (!isDetached &&
                    activity   != null &&
                    _binding   != null) {

                    checkNotNull(_binding).bannerJumpDisableMessage.visibility =
                        if (viewModel.isCannotPreview) View.GONE
                        else View.VISIBLE

                    val mimeType = viewModel.file.getMimeType(false)
                    val trackingService = viewModel.trackingService

                    // アプリで開く場合にTrackingされるイベント
                    trackingService.track(
                        "file_preview_open",
                        0L,
                        linkedMapOf("mime_type" to mimeType)
                    )

                    // アプリで開く場合のTrackingされるイベント。fileTypeごと。
                    when (viewModel.fileService.getFileType(viewModel.file)) {
                        // Uses the same type codes as initializeView. For example, code 3 sends
                        // file_preview_type_pdf, while -1 and any code other than 0 to 3 fall to
                        // the else branch and send file_preview_type_file.
                        0 -> {
                            trackingService.track(
                                "file_preview_type_image",
                                0L,
                                mapOf("mime_type" to mimeType)
                            )
                        }
                        1 -> {
                            trackingService.track(
                                "file_preview_type_media",
                                0L,
                                mapOf("mime_type" to mimeType)
                            )
                        }
                        2 -> {
                            trackingService.track(
                                "file_preview_type_text",
                                0L,
                                mapOf("mime_type" to mimeType)
                            )
                        }
                        3 -> {
                            trackingService.track(
                                "file_preview_type_pdf",
                                0L,
                                mapOf("mime_type" to mimeType)
                            )
                        }
                        else -> {
                            trackingService.track(
                                "file_preview_type_file",
                                0L,
                                mapOf("mime_type" to mimeType)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The child preview is removed; when the screen closes the child fragment manager has
        // already stopped, so the removal may not be kept in a saved state.
        removeChildFragment()
        super.onDestroyView()
    }
    // endregion

    private suspend fun initializeView() {
        // When offline, the file is not requested at all; the notice is shown and the view model
        // is told that the load failed.
        if (!networkAvailabilityChecker.isAvailable) {
            if (!isDetached) {
                activity?.showNotice(false, R.string.connection_offline)
            }
            viewModel.onLoadFailed()
        } else {
            val loadingRunnable = Runnable {
                viewModel.loadingState.value = FilePreviewViewModel.LoadingState.LOADING
            }
            // The loading state appears only if the load takes longer than 500 ms. A load that
            // ends after 300 ms removes this runnable before it runs, so the loading state never
            // appears.
            mainHandler.postDelayed(loadingRunnable, 500)
            try {
                viewModel.loadFile(fileIdLazy.value, roomIdLazy.value)

                val file = viewModel.file

                // Removed only after loadFile returns; if loadFile throws, the catch block removes
                // it instead.
                mainHandler.removeCallbacks(loadingRunnable)
                // -1: not previewable, 0: image, 1: media, 2: text, 3: pdf
                when (viewModel.fileService.getFileType(file)) {
                    0 -> showPreviewFragment(PreviewImageFragment())
                    1 -> showPreviewFragment(PreviewMediaFragment())
                    2 -> showPreviewFragment(PreviewTextFragment())
                    3 -> showPreviewFragment(PreviewPdfFragment())
                    -1 -> showPreviewFragment(
                        PreviewFileFragment().apply {
                            // Inside apply, arguments refers to the new PreviewFileFragment, which
                            // has none yet, so a fresh Bundle is used.
                            arguments = (arguments ?: Bundle()).apply {
                                putBoolean("FROM_CAN_NOT_PDF_PREVIEW", false)
                            }
                        }
                    )
                }
            } catch (t: Throwable) {
                // The delayed loading state is removed in every case. A cancelled coroutine is
                // neither logged nor reported as a failed load. Any other error is logged and the
                // load is marked as failed.
                mainHandler.removeCallbacks(loadingRunnable)
                // The coroutines CancellationException is this same JVM class, so a cancelled load
                // is the case skipped here.
                if (t !is CancellationException) {
                    logger.logWithError(logTag, t)
                    viewModel.onLoadFailed()
                }
            }
        }
    }

    /**
     * Removing with commitAllowingStateLoss lets this run after the state has been saved, as it
     * does from onDestroyView.
     */
    private fun removeChildFragment() {
        childFragmentRef?.get()?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
            // The reference is dropped so that a second call does nothing until
            // showPreviewFragment stores a new child.
            childFragmentRef?.clear()
            childFragmentRef = null
        }
    }

    private fun showPreviewFragment(fragment: PreviewFragment) {
        // replace swaps out any child already in the container and tags the new one with the file
        // id.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_file_preview_container,
                fragment,
                viewModel.file.id.toString()
            )
            .commit()
        // Kept so that a reload or onDestroyView can remove this child.
        childFragmentRef = WeakReference(fragment)
    }

    companion object {
        /**
         * Passed to the logger with any load error that is not a cancellation.
         */
        private const val logTag = "FilePreviewFragment"
    }
}
