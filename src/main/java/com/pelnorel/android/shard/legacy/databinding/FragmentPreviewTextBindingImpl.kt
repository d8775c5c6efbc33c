/*
 * Binds a PreviewTextViewModel to a text preview layout, driving a spinner, a download bar and the
 * scrolling text view from one StateFlow of TextState. The flow is registered under local id 0,
 * and each emission sets bit 0x1 in onFieldChange. invalidateAll, and so also setVariable, sets
 * the full-rebind bit 0x4. executeBindings snapshots and clears the bits under the object lock. If
 * any bit of 0x7 is set, it re-reads the whole state and rewrites every bound view together.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.legacy.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Only three views are forwarded to the FragmentPreviewTextBinding base; the second progress bar
 * and the scroll view are kept as fields of this class.
 */
class FragmentPreviewTextBindingImpl : FragmentPreviewTextBinding {

    val downloadProgress: ProgressBar
    val textScrollView: ScrollView

    /**
     * Maps six view slots from root. Slot 5 is located through sViewsWithIds by its view id rather
     * than by a binding tag.
     */
    constructor(
        root: View
    ) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

    /**
     * The property initializers, including the dirtyFlags one, run after the super call and before
     * this body, so invalidateAll below leaves the flags at 0x4.
     */
    private constructor(
        view: View,
        bindings: Array<Any?>
    ) : super(
        null, view,
        bindings[1] as ProgressBar,
        bindings[3] as TextView,
        bindings[5] as TextView
    ) {
        // Binding tags are cleared once the views are mapped. The slot 5 view, which was found by
        // id, keeps its tag.
        this.progressBar.tag = null
        this.infoText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.downloadProgress = bindings[2] as ProgressBar
        this.downloadProgress.tag = null
        this.textScrollView = bindings[4] as ScrollView
        this.textScrollView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    // Bit 0 marks a change of the observed StateFlow, 0x4 requests a full rebind
    private var dirtyFlags: Long = -1L

    /**
     * Takes and clears the flags under the lock, so an emission that arrives during the pass is
     * kept for the next one.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelTextStateInfoText: kotlin.String? = null
        var viewModelTextStateProgress: kotlin.Long = 0
        var viewModelTextStateLoadingState: PreviewTextViewModel.TextState.LoadingState? =
            null
        var viewModelShowText: kotlin.Boolean = false
        var viewModelIsDownloaded: kotlin.Boolean = false
        var viewModelVisibleDownloadProgress: kotlin.Int = 0
        var viewModelVisibleTextFile: kotlin.Int = 0
        var viewModelIsLoading: kotlin.Boolean = false
        var viewModelVisibleSpinner: kotlin.Int = 0
        val viewModel = this.viewModel

        // All three low bits share one mask, so any emission or full rebind re-reads the entire
        // state and rewrites all four bound views.
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewModelTextState: StateFlow<PreviewTextViewModel.TextState>? = viewModel?.textState
            // Id 0 must match case 0 in onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(
                this,
                0,
                viewModelTextState
            )
            // A null view model or flow leaves the defaults in place: null text, progress 0 and a
            // null loading state, which hides every state-driven view.
            val viewModelTextStateValue = viewModelTextState?.value

            if (viewModelTextStateValue != null) {
                viewModelTextStateInfoText = viewModelTextStateValue.infoText
                viewModelTextStateProgress = viewModelTextStateValue.progress
                viewModelTextStateLoadingState = viewModelTextStateValue.loadingState
            }

            viewModelShowText =
                viewModelTextStateLoadingState == PreviewTextViewModel.TextState.LoadingState.LOADED
            viewModelIsDownloaded =
                viewModelTextStateLoadingState == PreviewTextViewModel.TextState.LoadingState.DOWNLOADED
            viewModelIsLoading =
                viewModelTextStateLoadingState == PreviewTextViewModel.TextState.LoadingState.LOADING

            if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModelShowText) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModelIsDownloaded) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModelIsLoading) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if (viewModelIsDownloaded) {
                viewModelVisibleDownloadProgress = View.VISIBLE
            } else {
                viewModelVisibleDownloadProgress = View.GONE
            }

            if (viewModelShowText) {
                viewModelVisibleTextFile = View.VISIBLE
            } else {
                viewModelVisibleTextFile = View.GONE
            }

            if (viewModelIsLoading) {
                viewModelVisibleSpinner = View.VISIBLE
            } else {
                viewModelVisibleSpinner = View.GONE
            }
        }
        // Example: LOADING shows only progressBar and infoText, DOWNLOADED shows only
        // downloadProgress, and LOADED shows only textScrollView. The progress is set even while
        // its bar is hidden, and the Long is narrowed with toInt.
        if ((dirtyFlags and 0x7L) != 0L) {
            this.progressBar.visibility = viewModelVisibleSpinner
            this.downloadProgress.setProgress(
                viewModelTextStateProgress.toInt(),
                true
            )
            TextViewBindingAdapter.setText(
                this.infoText,
                viewModelTextStateInfoText
            )
            this.infoText.visibility = viewModelVisibleSpinner
            this.downloadProgress.visibility = viewModelVisibleDownloadProgress
            this.textScrollView.visibility = viewModelVisibleTextFile
        }
    }

    /**
     * Replaces the flags with 0x4, which is inside mask 0x7, so the next pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, from construction until the first pass.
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
     * Accepts only BR.viewModel and returns false for other ids. A value of another type throws
     * ClassCastException, and null hides all state-driven views on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            viewModel = variable as PreviewTextViewModel?
            invalidateAll()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Case 0 is the StateFlow registered in executeBindings. A fieldId of 0 sets bit 0x1, and
     * returning true lets the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.preview_text_file,
                5
            )
        }
    }
}
