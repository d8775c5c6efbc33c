/*
 * Binds a PDF preview screen's views to a PreviewPdfViewModel. Its three LiveData values decide
 * which views are visible, where the progress bar sits and what status string is shown. Work is
 * requested in three ways: q when an observed LiveData changes, setViewModel when the view model
 * is replaced, and n for everything. Each of these leaves bits in dirtyFlags while holding the
 * object's lock. e then takes and clears those bits in one step, re-reads and re-registers only
 * the flagged LiveData, and writes the results to the views.
 */
package com.pelnorel.android.shard.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.view.CwTextInputLayout
import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import jp.ecstudio.chatworkandroid.R

/**
 * The bindings array is indexed by slot: 0 is the root ConstraintLayout and 1 to 6 are the child
 * views passed to the base class. A slot holding any other view type makes its cast here throw
 * ClassCastException.
 */
open class FragmentPreviewPdfBindingImpl
private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPreviewPdfBinding(
    component,
    view,
    bindings[1 /* progressBar */] as ProgressBar,
    bindings[2 /* errorText */] as TextView,
    bindings[4 /* passwordInput */] as TextInputEditText,
    bindings[3 /* passwordLayout */] as CwTextInputLayout,
    bindings[5 /* submitButton */] as MaterialButton,
    bindings[6 /* pdfView */] as PDFView,
    bindings[0 /* rootLayout */] as ConstraintLayout) {

    // Pending-work bits are 0x1 progress text, 0x2 loading state, 0x4 progress value, 0x8 view
    // model replaced and 0x10 full rebind. The field starts as all ones, and the call to n at the
    // end of init replaces that with 0x10.
    @JvmField
    var dirtyFlags = -0x1L
    // The 7 sizes the mapped array for slots 0 to 6.
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null))
    init {
        this.progressBar.setTag(null)
        this.errorText.setTag(null)
        this.passwordInput.setTag(null)
        this.passwordLayout.setTag(null)
        this.submitButton.setTag(null)
        this.pdfView.setTag(null)
        this.rootLayout.setTag(null)
        // This lets code that holds only the root view get back to this binding. n runs after it,
        // so the object is fully set up before the first rebind is asked for.
        view.setTag(R.id.dataBinding, this)
        n()
    }

    // Marks every binding as dirty and schedules a rebind
    public final override fun n() {
        // This assigns instead of ORing, so pending bits are dropped. Nothing is skipped, because
        // 0x10 is in every mask that e tests.
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        s()
    }

    // Returns true while any bit is waiting for e. The read happens under the lock so that a write
    // from another thread is seen.
    public final override fun l(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Flags the changed LiveData; a field id of 0 means all properties changed
    public final override fun q(localFieldId: Int, fieldId: Int, object_: Any?): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in e: 0 is
        // progressTextMediator (bit 0x1), 1 is loadingState (0x2) and 2 is progressMediator (0x4).
        // A fieldId other than 0, or an unknown slot, returns false and leaves dirtyFlags
        // unchanged.
        when (localFieldId) {
            0 -> {
                object_ as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                object_ as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                object_ as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Bit 0x8 is in the mask of all three LiveData sections in e. A new view model therefore makes
    // each section re-read its value and re-register its slot. With null, every view goes GONE,
    // the progress becomes 0 and errorText is given null.
    public final override fun setViewModel(ViewModel: PreviewPdfViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        b(24)
        super.s()
    }

    public final override fun e() {
        // The snapshot and the reset happen in one locked step. A change that lands while this
        // pass runs sets new bits in the field and is handled by the next pass rather than being
        // wiped.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        var viewModelLoadingStateViewGONEViewVISIBLEPasswordLayoutViewGONESubmitButtonViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE: Int = 0
        var viewModelProgressTextMediatorValue: String? = null
        var viewModelLoadingStatePasswordLayoutViewGONESubmitButtonViewGONEViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE: Int = 0
        var viewModelLoadingStateViewGONEViewVISIBLE: Int = 0
        var safeUnboxViewModelProgressMediatorValue: Long = 0L
        var viewModel = this.viewModel
        var viewModelLoadingStateVALUE: PreviewPdfViewModel.PdfLoadingState? = null
        var viewModelValue: Long? = null
        var viewModelProgressTextMediator: LiveData<String>? = null
        var viewModelProgressMediator: LiveData<Long>? = null
        var viewModelLoadingState: MutableLiveData<PreviewPdfViewModel.PdfLoadingState>? = null
        var viewModelLoadingStateViewModelLoadingStateShowViewModelLoadingStateLoading: Boolean = false
        var viewModelLoadingStateVALUEPasswordViewModelLoadingStateVALUEShow: Boolean = false
        var viewModelLoadingStateViewModelLoadingStateLoading : Boolean = false

        // 0x1f is the OR of all five input bits. Each inner mask is one LiveData bit plus 0x8 and
        // 0x10; for example, 0x19 = 0x1 | 0x8 | 0x10. A section therefore reruns when its own
        // data, the view model or everything changed.
        if ((dirtyFlags and 0x1fL) != 0L) {
                if ((dirtyFlags and 0x19L) != 0L) {
                        viewModelProgressTextMediator = if (viewModel != null) viewModel.progressTextMediator else null
                        // Registering under slot 0 is what routes later changes of this LiveData
                        // to branch 0 of q. With no view model, the slot is given null.
                        updateLiveDataRegistration(0, viewModelProgressTextMediator)
                    if (viewModelProgressTextMediator != null) {
                            viewModelProgressTextMediatorValue = viewModelProgressTextMediator.value
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                        viewModelLoadingState = if (viewModel != null) viewModel.loadingState else null
                        updateLiveDataRegistration(1, viewModelLoadingState)
                    if (viewModelLoadingState != null) {
                            viewModelLoadingStateVALUE = viewModelLoadingState.value
                    }


                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.SHOW
                        viewModelLoadingStateViewModelLoadingStateShowViewModelLoadingStateLoading = viewModelLoadingStateVALUE === PreviewPdfViewModel.PdfLoadingState.SHOW
                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.LOADING
                        viewModelLoadingStateViewModelLoadingStateLoading = viewModelLoadingStateVALUE === PreviewPdfViewModel.PdfLoadingState.LOADING
                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.PASSWORD
                        viewModelLoadingStateVALUEPasswordViewModelLoadingStateVALUEShow = viewModelLoadingStateVALUE === PreviewPdfViewModel.PdfLoadingState.PASSWORD
                    if ((dirtyFlags and 0x1aL) != 0L) {
                        if (viewModelLoadingStateViewModelLoadingStateShowViewModelLoadingStateLoading) {
                                dirtyFlags = dirtyFlags or 0x100L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x80L
                        }
                    }
                    if ((dirtyFlags and 0x1aL) != 0L) {
                        if (viewModelLoadingStateViewModelLoadingStateLoading) {
                                dirtyFlags = dirtyFlags or 0x40L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x20L
                        }
                    }
                    if ((dirtyFlags and 0x1aL) != 0L) {
                        if (viewModelLoadingStateVALUEPasswordViewModelLoadingStateVALUEShow) {
                                dirtyFlags = dirtyFlags or 0x400L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x200L
                        }
                    }

                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.SHOW ? View.VISIBLE : View.GONE
                        viewModelLoadingStateViewGONEViewVISIBLEPasswordLayoutViewGONESubmitButtonViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE = if(viewModelLoadingStateViewModelLoadingStateShowViewModelLoadingStateLoading) View.VISIBLE else View.GONE
                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.LOADING ? View.VISIBLE : View.GONE
                        viewModelLoadingStatePasswordLayoutViewGONESubmitButtonViewGONEViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE = if(viewModelLoadingStateViewModelLoadingStateLoading) View.VISIBLE else View.GONE
                        // viewModel.loadingState.getValue() == PreviewPdfViewModel.PdfLoadingState.PASSWORD ? View.VISIBLE : View.GONE
                        viewModelLoadingStateViewGONEViewVISIBLE = if(viewModelLoadingStateVALUEPasswordViewModelLoadingStateVALUEShow) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x1cL) != 0L) {
                        // A progress change sets only 0x4, so it reruns this section and
                        // setProgress but not visibility or text.
                        viewModelProgressMediator = if (viewModel != null) viewModel.progressMediator else null
                        updateLiveDataRegistration(2, viewModelProgressMediator)
                    if (viewModelProgressMediator != null) {
                            viewModelValue = viewModelProgressMediator.value
                           // A null value becomes 0, and with no LiveData the initial 0 stays, so
                           // setProgress never receives null.
                           safeUnboxViewModelProgressMediatorValue = viewModelValue?:0L
                    }
                }
        }
        // LOADING shows progressBar and errorText, PASSWORD shows passwordLayout and submitButton,
        // and SHOW shows pdfView. For example, PASSWORD gives GONE, GONE, VISIBLE, VISIBLE, GONE
        // to the five calls below. A null state hides all five.
        if ((dirtyFlags and 0x1aL) != 0L) {
                this.progressBar.setVisibility(viewModelLoadingStatePasswordLayoutViewGONESubmitButtonViewGONEViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE)
                this.errorText.setVisibility(viewModelLoadingStatePasswordLayoutViewGONESubmitButtonViewGONEViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE)
                this.passwordLayout.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE)
                this.submitButton.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE)
                this.pdfView.setVisibility(viewModelLoadingStateViewGONEViewVISIBLEPasswordLayoutViewGONESubmitButtonViewGONEViewModelLoadingStateShowViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
                // toInt keeps the low 32 bits, so a Long beyond Int range wraps rather than
                // clamps. The true argument asks the bar to animate to the new value.
                this.progressBar.setProgress(safeUnboxViewModelProgressMediatorValue.toInt(), true)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
                // errorText is given the progress text, possibly null. This runs when bit 0x1, 0x8
                // or 0x10 is set.
                TextViewBindingAdapter.b(this.errorText, viewModelProgressTextMediatorValue)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
                // Only the full-rebind bit 0x10 reaches this call. It therefore runs after n, but
                // not when the view model or a LiveData changes.
                this.passwordInput.setFullscreenInput(false)
        }
    }
}
