/*
 * Shows a generic preview for a file that is not played inline: an icon picked from the file name,
 * the name itself, and a download button. An empty file instead reports a load failure to the view
 * model and skips the rest of setup. Tapping download records a tracking event with the file's
 * room id, then asks the hosting activity to start the download. A boolean argument can add a
 * notice that the device cannot preview PDFs, and the loading state is set to SHOW last.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewFileBinding
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
internal class PreviewFileFragment : Hilt_PreviewFileFragment(R.layout.fragment_preview_file) {
    private val _binding by dataBinding<FragmentPreviewFileBinding>()
    /**
     * Throws IllegalStateException if the binding is null, so use it only while the fragment's
     * view exists.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fileIconResourceProvider: FileIconResourceProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On an empty file the early return leaves the icon, name and button unset, and the
        // loading state is never set to SHOW.
        if (viewModel.isEmptyFile()) {
            viewModel.onLoadFailed()
            return
        }

        val file = viewModel.file
        binding.previewFileImage.setImageResource(fileIconResourceProvider.getIconResourceForFileName(file.name))
        binding.previewFileName.text = file.name

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Each tap reads viewModel.file again at tap time.
        binding.previewFileDownload.clicks()
            .onEach {
                val roomId = viewModel.file.roomId
                (viewModel.tracker as TrackerImpl).tdUtils.dispatchDefault(roomId, "file_preview_tap_download")
                (previewAction as FilePreviewActivity).startDownload()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A null pre-signed URL counts as not shareable, so the button stays hidden.
        binding.previewFileDownload.isVisible = viewModel.file.preSignedUrl?.isEnableShare ?: false

        // requireArguments() throws if the fragment has no arguments bundle; a missing key
        // defaults to false, so no notice is shown.
        if (requireArguments().getBoolean(FROM_CAN_NOT_PDF_PREVIEW, false)) {
            if (isDetached.not()) {
                activity?.showNotice(false, R.string.your_device_can_not_use_pdf_preview_function)
            }
        }

        viewModel.loadingState.value = FilePreviewViewModel.LoadingState.SHOW
    }

    companion object {
        const val FROM_CAN_NOT_PDF_PREVIEW = "FROM_CAN_NOT_PDF_PREVIEW"
    }
}
