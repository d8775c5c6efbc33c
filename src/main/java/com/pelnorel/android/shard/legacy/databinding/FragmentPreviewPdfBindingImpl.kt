/*
 * Binds a PreviewPdfViewModel to a PDF preview layout of seven views, showing a spinner with info
 * text, a password form or the PDFView according to the view model's loading state. Three LiveData
 * sources (info text, loading state and download progress) are registered under local ids 0 to 2.
 * A change to one of them sets its dirty bit in onFieldChange, while setVariable and invalidateAll
 * set the full-rebind bit 0x10. executeBindings takes and clears the bits under the object lock,
 * re-reads only the sources whose mask matches, and then writes visibility, progress and text to
 * the views.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel
import com.pelnorel.android.shard.legacy.BR
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.view.CwTextInputLayout
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The primary constructor only forwards the views to the FragmentPreviewPdfBinding base; the view
 * lookup happens in the secondary constructors below.
 */
class FragmentPreviewPdfBindingImpl(
    bindingComponent: Any?,
    root: View,
    progressBar: ProgressBar,
    infoText: TextView,
    passwordInput: TextInputEditText,
    passwordLayout: CwTextInputLayout,
    submitButton: MaterialButton,
    pdfView: PDFView,
    container: ConstraintLayout
) : FragmentPreviewPdfBinding(
    bindingComponent,
    root,
    progressBar,
    infoText,
    passwordInput,
    passwordLayout,
    submitButton,
    pdfView,
    container
) {

    /**
     * Finds the seven views under root in one pass. The array indexes used by the private
     * constructor must match the layout, with index 0 the root ConstraintLayout; a wrong index
     * fails with ClassCastException at the cast.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, null))

    private constructor(root: View, bindings: Array<Any?>) : this(
        null,
        root,
        bindings[1] as ProgressBar,
        bindings[2] as TextView,
        bindings[4] as TextInputEditText,
        bindings[3] as CwTextInputLayout,
        bindings[5] as MaterialButton,
        bindings[6] as PDFView,
        bindings[0] as ConstraintLayout,
    ) {
        // The dirtyFlags initializer of 0 has already run as part of the primary constructor.
        // invalidateAll at the end of this body overwrites this value with 0x10, so the first pass
        // is a full rebind.
        dirtyFlags = -1L
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are mapped.
        progressBar.tag = null
        infoText.tag = null
        passwordInput.tag = null
        passwordLayout.tag = null
        submitButton.tag = null
        pdfView.tag = null
        container.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        invalidateAll()
    }

    // Bits 0-2 mark a change of the observed LiveData fields, 0x10 requests a full rebind
    private var dirtyFlags: Long = 0

    /**
     * Replaces the flags instead of OR-ing them. 0x10 is inside every mask that executeBindings
     * checks, so a single pass refreshes every view and re-registers all three LiveData sources.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, which includes the full-rebind bit left by the
     * constructor before the first executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the state untouched. A
     * value of another type throws ClassCastException. Null clears the view model, so the next
     * pass hides the PDF, spinner and password views.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            viewModel = variable as PreviewPdfViewModel?
            invalidateAll()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the id that was passed to updateLiveDataRegistration: 0 for info text, 1 for
     * loading state and 2 for download progress. Only fieldId 0, the whole value, sets a bit.
     * Returning true lets the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                observable as LiveData<*>?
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

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being wiped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelInfotextState: kotlin.String? = null
        var viewModelDownloadProgressState: kotlin.Long = 0
        var viewModelIsPdfShow: kotlin.Boolean = false
        var viewModelIsPdfLoading: kotlin.Boolean = false
        var viewModelStrViewVisibleViewModelStateIsShow: Int = 0
        var viewModelStrViewVisibleViewModelStateIsLoading: Int = 0
        var viewModelIsPdfPassword: kotlin.Boolean = false
        var viewModelStrViewVisibleViewModelStateIsPassword: Int = 0
        var viewModelStateState: com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel.PdfLoadingState? =
            null
        val viewModel = this.viewModel

        // 0x1f is the union of the three masks below. If none of those bits is set, nothing is
        // read and no view is touched.
        if ((dirtyFlags and 0x1fL) != 0L) {

            // 0x19 covers the info-text bit 0x1, bit 0x8 and the full-rebind bit 0x10.
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelInfoText = viewModel?.infoText
                // Id 0 must match case 0 in onFieldChange, or changes will set the wrong dirty bit.
                updateLiveDataRegistration(0, viewModelInfoText)
                viewModelInfotextState =
                    viewModelInfoText?.value
            }
            // 0x1a pairs the loading-state bit 0x2 with 0x8 and 0x10. A null view model or a null
            // state makes all three comparisons false, so every state-driven view ends up GONE.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelLoadingState = viewModel?.loadingState
                updateLiveDataRegistration(1, viewModelLoadingState)
                viewModelStateState =
                    viewModelLoadingState?.value

                viewModelIsPdfShow =
                    (viewModelStateState == com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel.PdfLoadingState.SHOW)
                viewModelIsPdfLoading =
                    (viewModelStateState == com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel.PdfLoadingState.LOADING)
                viewModelIsPdfPassword =
                    (viewModelStateState == com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel.PdfLoadingState.PASSWORD)
                if ((dirtyFlags and 0x1aL) != 0L) {
                    if (viewModelIsPdfShow) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    if (viewModelIsPdfLoading) {
                        dirtyFlags = dirtyFlags or 0x40L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    if (viewModelIsPdfPassword) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                if (viewModelIsPdfShow) {
                    viewModelStrViewVisibleViewModelStateIsShow = View.VISIBLE
                } else {
                    viewModelStrViewVisibleViewModelStateIsShow = View.GONE
                }

                if (viewModelIsPdfLoading) {
                    viewModelStrViewVisibleViewModelStateIsLoading = View.VISIBLE
                } else {
                    viewModelStrViewVisibleViewModelStateIsLoading = View.GONE
                }

                if (viewModelIsPdfPassword) {
                    viewModelStrViewVisibleViewModelStateIsPassword = View.VISIBLE
                } else {
                    viewModelStrViewVisibleViewModelStateIsPassword = View.GONE
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                // A missing view model or an unset progress value falls back to 0.
                val viewModelDownloadProgress = viewModel?.downloadProgress
                updateLiveDataRegistration(2, viewModelDownloadProgress)
                viewModelDownloadProgressState =
                    viewModelDownloadProgress?.value ?: 0L
            }
        }
        // Example: the PASSWORD state makes passwordLayout and submitButton VISIBLE, while
        // progressBar, infoText and pdfView are GONE. LOADING shows only progressBar and infoText,
        // and SHOW shows only pdfView.
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.progressBar.visibility = viewModelStrViewVisibleViewModelStateIsLoading
            this.infoText.visibility = viewModelStrViewVisibleViewModelStateIsLoading
            this.passwordLayout.visibility =
                viewModelStrViewVisibleViewModelStateIsPassword
            this.submitButton.visibility =
                viewModelStrViewVisibleViewModelStateIsPassword
            this.pdfView.visibility = viewModelStrViewVisibleViewModelStateIsShow
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // This is an animated update. The Long progress is narrowed with toInt, so a value
            // beyond the Int range wraps.
            this.progressBar.setProgress(
                viewModelDownloadProgressState.toInt(),
                true
            )
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.infoText,
                viewModelInfotextState
            )
        }
        // This runs only on a full rebind, so it is applied at construction and after each
        // setVariable, but never on a LiveData change.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.passwordInput.setFullscreenInput(false)
        }
    }
}
