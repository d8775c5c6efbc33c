package pdf

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.pelnorel.android.shard.fragment.PreviewPdfFragment
import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel

/**
 * The PDF view's listeners for the PDF preview. A load that fails after a password was submitted
 * asks for the password again; any other failure puts the page in its error state.
 */
class PdfCallbacks(private val fragment: PreviewPdfFragment) :
    OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    override fun loadComplete(nbPages: Int) {
        fragment.pdfViewModel.loadingState.value = PreviewPdfViewModel.PdfLoadingState.SHOW
    }

    override fun onError(t: Throwable) {
        if (fragment.submitted.get()) {
            fragment.pdfViewModel.loadingState.value = PreviewPdfViewModel.PdfLoadingState.PASSWORD
        } else {
            fragment.viewModel.onLoadFailed()
        }
    }

    override fun onPageError(page: Int, t: Throwable) {
        fragment.viewModel.onLoadFailed()
    }
}
