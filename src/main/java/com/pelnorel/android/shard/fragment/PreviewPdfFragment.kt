/*
 * Shows a downloaded file as a PDF inside this fragment. It also lets the user enter a password
 * and reload the document. When the view starts, the fragment rejects empty files, then wires the
 * submit button and the keyboard Done action, and then loads the document once without a password.
 * Each submission downloads the document again or takes it from the cache, then rebuilds the
 * viewer with the typed password. Load and error results go to PdfCallbacks built with this
 * fragment. The keyboard is hidden whenever the fragment pauses.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewPdfBinding
import com.pelnorel.android.shard.ext.clicksAsFlow
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.editorActions
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import pdf.PdfCallbacks

@AndroidEntryPoint
class PreviewPdfFragment : Hilt_PreviewPdfFragment(R.layout.fragment_preview_pdf) {

    /**
     * Moves from false to true on the first submission, whether by button or Done key, and nothing
     * here resets it; internal visibility lets code in the same module read it.
     */
    internal val submitted = AtomicBoolean(false)
    /**
     * Lazy, so requireActivity runs only on first use and not while the fragment is constructed
     * without an activity; the service lookup may yield null, hence the safe call where it is
     * used.
     */
    private val inputMethodManagerLazy = lazy {
        ContextCompat.getSystemService(
            requireActivity(),
            InputMethodManager::class.java
        )
    }

    private val _binding by dataBinding<FragmentPreviewPdfBinding>()
    /**
     * Throws IllegalStateException if read while the binding is null.
     */
    private val binding get() = checkNotNull(_binding)
    internal val pdfViewModel by viewModels<PreviewPdfViewModel>()

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = pdfViewModel
        launchFragmentWhenStarted {
            runCatching {
                // Stops before any network or view work once the fragment has lost its activity.
                if (isDetached || activity == null) return@launchFragmentWhenStarted
                val uri = viewModel.fetchUri()
                // An empty file or an empty Uri only shows a toast, so no events are wired and no
                // load is attempted.
                if (viewModel.isEmptyFile() || uri == Uri.EMPTY) {
                    if (!isDetached) {
                        activity?.toast(R.string.empty_file)
                    }
                    return@launchFragmentWhenStarted
                }
                // Events are wired before the suspending first load, so the password field already
                // responds while that download runs.
                initializeEvents()
                initializePdf()
            }.onFailure {
                if (it is CancellationException) return@launchFragmentWhenStarted
                LogUtils.logError(it, null)
                viewModel.onLoadFailed()
            }
        }
    }

    /**
     * Returns an unstarted configurator, so callers must call load(). recycle clears the
     * previously shown document; the first load passes false because nothing is shown yet.
     */
    private fun loadPdf(content: ByteArray, password: String?, recycle: Boolean): PDFView.Configurator {
        setSecureFlag(false)
        pdfViewModel.loadingState.value = PreviewPdfViewModel.PdfLoadingState.SHOW
        if (recycle) {
            binding.pdfView.recycle()
        }
        return binding.pdfView.fromBytes(content)
            .enableSwipe(true)
            .enableDoubletap(true)
            .defaultPage(0)
            .spacing(16)
            .swipeHorizontal(true)
            .autoSpacing(true)
            .linkHandler(DefaultLinkHandler(binding.pdfView))
            .onLoad(PdfCallbacks(this))
            .onError(PdfCallbacks(this))
            .onPageError(PdfCallbacks(this)).apply {
                // The password is set only when non-null, which keeps the first load
                // password-free.
                password?.let { password(it) }
            }
    }

    private suspend fun downloadPdfOrNull() =
        runCatching { pdfViewModel.getCacheOrDownloadPdf(viewModel.file) }
            .onFailure {
                // Rethrowing cancellation lets the collecting flow stop. Other failures are logged
                // and reported, then become null, which mapNotNull drops, so no reload happens.
                if (it is CancellationException) throw it
                LogUtils.logError(it, null)
                viewModel.onLoadFailed()
            }
            .getOrNull()

    private fun initializeEvents() {
        if (!isDetached && activity != null) {
            runCatching {
                // debounce(200) keeps only the last click of a burst fired within 200 ms of each
                // other.
                binding.submitButton.clicksAsFlow()
                    .debounce(200)
                    .onEach { submitted.compareAndSet(false, true) }
                    .mapNotNull { downloadPdfOrNull() }
                    .onEach {
                        loadPdf(it, binding.passwordInput.text.toString(), true).load()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            runCatching {
                // Only the Done action passes; other editor actions are ignored.
                binding.passwordInput.editorActions()
                    .debounce(200)
                    .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
                    .onEach { submitted.compareAndSet(false, true) }
                    .mapNotNull { downloadPdfOrNull() }
                    .onEach {
                        loadPdf(it, binding.passwordInput.text.toString(), true).load()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private suspend fun initializePdf() {
        if (!isDetached && activity != null) {
            setSecureFlag(false)
            runCatching {
                viewModel.loadingState.value = FilePreviewViewModel.LoadingState.SHOW
                val content = pdfViewModel.getCacheOrDownloadPdf(viewModel.file)
                binding.pdfView.run {
                    maxZoom = 10f
                    isSwipeVertical = true
                    loadPdf(content, null, false).load()
                }
            }.onFailure {
                // Inside the inline onFailure, this return exits initializePdf. Unlike
                // downloadPdfOrNull, other failures are reported but not logged.
                if (it is CancellationException) return
                viewModel.onLoadFailed()
            }
        }
    }

    private fun hideKeyboard() {
        if (!isDetached && activity != null) {
            // A null window token means the field is not attached to a window, so there is no
            // keyboard to hide.
            val token: IBinder = binding.passwordInput.windowToken ?: return
            // Focus is cleared first so the field does not keep input focus after the keyboard
            // goes away.
            binding.passwordInput.clearFocus()
            inputMethodManagerLazy.value?.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * FLAG_SECURE blocks screenshots of the window. Each call in this fragment passes false, so
     * the flag is cleared before every load.
     */
    private fun setSecureFlag(enable: Boolean) {
        if (enable) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object
}
