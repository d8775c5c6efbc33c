/*
 * Binds a text preview screen to a PreviewTextViewModel. Four LiveData values decide which views
 * show, the progress bar value, the title string and the body text. q flags a changed LiveData,
 * setViewModel flags a replaced view model, and n flags a full rebind; each sets bits in
 * dirtyFlags under the object's lock. e takes and clears those bits at once, refreshes and
 * re-registers only the flagged LiveData, then pushes the values to the views. Two views live in
 * fields of this class rather than the base class.
 */
package com.pelnorel.android.shard.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel
import jp.ecstudio.chatworkandroid.R

/**
 * mapBindings fills six slots: 0 is the root ConstraintLayout, 1 progressBar, 2 the download
 * TextView, 3 titleText, 4 the ScrollView and 5 bodyText. Only slots 1, 3 and 5 go to the base
 * class. Slots 2 and 4 are kept in fields here, and the root is not stored.
 */
open class FragmentPreviewTextBindingImpl
private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPreviewTextBinding(
    component,
    view,
    bindings[1 /* progressBar */] as ProgressBar,
    bindings[3 /* titleText */] as TextView,
    bindings[5 /* bodyText */] as TextView) {

    // Pending-work bits are 0x1 progress text, 0x2 loading state, 0x4 body text, 0x8 progress
    // value, 0x10 view model replaced and 0x20 full rebind. The field starts as all ones until
    // init's call to n replaces that with 0x20.
    @JvmField
    var dirtyFlags = -0x1L

    // Assigned from slot 2 in init; visible only in the DOWNLOAD state.
    @JvmField
    val downloadTextView: TextView
    // Assigned from slot 4 in init; visible only in the LOADED state.
    @JvmField
    val contentScrollView: ScrollView
    // The 6 sizes the array for slots 0 to 5.
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))
    // Kotlin requires both vals to be assigned in this block, and e writes to both. n is called
    // last, after the fields are set and the root is tagged.
    init {
        this.progressBar.setTag(null)
        this.titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        downloadTextView = bindings[2] as TextView
        downloadTextView.setTag(null)
        contentScrollView = bindings[4] as ScrollView
        contentScrollView.setTag(null)
        this.bodyText.setTag(null)
        // Lets code holding only the root view reach this binding through R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        n()
    }

    // Marks every binding as dirty and schedules a rebind
    public final override fun n() {
        // This replaces any pending bits with 0x20. That loses nothing, because every mask tested
        // in e (0x3f, 0x31, 0x32, 0x34, 0x38) contains 0x20.
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        s()
    }

    // Returns true while bits wait for e, checked under the lock.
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
        // Slots match the updateLiveDataRegistration calls in e: 0 is progressTextData (0x1), 1 is
        // loadingState (0x2), 2 is text (0x4) and 3 is progressData (0x8). A fieldId other than 0,
        // or an unknown slot, returns false without touching dirtyFlags.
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
                object_ as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                object_ as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Bit 0x10 is in all four section masks in e, so every LiveData is re-read and re-registered
    // against the new instance. With null, all four views go GONE, the progress becomes 0, and
    // both titleText and bodyText are given null.
    public final override fun setViewModel(ViewModel: PreviewTextViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        b(24)
        super.s()
    }

    public final override fun e() {
        // Taking and clearing the bits in one locked step means a change arriving mid-pass stays
        // in the field for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        var viewModelProgressTextDataValue: String? = null
        var viewModelLoadingStateValue: PreviewTextViewModel.TextLoadingState? = null
        var viewModelLoadingState: MutableLiveData<PreviewTextViewModel.TextLoadingState>? = null
        var viewModelTextValue: String? = null
        var viewModelProgressDataValue : Long? = null
        var safeUnboxViewModelProgressDataValue: Long = 0L
        var viewModel = this.mViewModel
        var viewModelProgressData: LiveData<Long>? = null
        var viewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLE: Int = 0
        var viewModelLoadingStateTextLoadingStateDOWNLOAD: Boolean = false
        var viewModelLoadingStateTextLoadingStateLOADING: Boolean = false
        var viewModelText: MutableLiveData<String>? = null
        var viewModelLoadingStateTextLoadingStateLOADED: Boolean = false
        var viewModelLoadingStateViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateLOADED: Int = 0
        var viewModelProgressTextData: LiveData<String>? = null
        var viewModelLoadingStateViewModelLoadingStateTextLoadingStateLOADINGViewGONEViewVISIBLE: Int = 0

        // 0x3f is the OR of all six input bits. Each section mask is its LiveData bit plus 0x10
        // and 0x20; for example, 0x34 = 0x4 | 0x10 | 0x20 for the body text.
        if ((dirtyFlags and 0x3fL) != 0L) {
                if ((dirtyFlags and 0x31L) != 0L) {
                        viewModelProgressTextData = if (viewModel != null) viewModel.progressTextData else null
                        updateLiveDataRegistration(0, viewModelProgressTextData)
                    if (viewModelProgressTextData != null) {
                            viewModelProgressTextDataValue = viewModelProgressTextData.value
                    }
                }
                if ((dirtyFlags and 0x32L) != 0L) {
                        viewModelLoadingState = if (viewModel != null) viewModel.loadingState else null
                        // Slot 1 ties this LiveData to branch 1 of q. A null view model registers
                        // null.
                        updateLiveDataRegistration(1, viewModelLoadingState)
                    if (viewModelLoadingState != null) {
                            viewModelLoadingStateValue = viewModelLoadingState.value
                    }


                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.DOWNLOAD
                        viewModelLoadingStateTextLoadingStateDOWNLOAD = viewModelLoadingStateValue === PreviewTextViewModel.TextLoadingState.DOWNLOAD
                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.LOADING
                        viewModelLoadingStateTextLoadingStateLOADING = viewModelLoadingStateValue === PreviewTextViewModel.TextLoadingState.LOADING
                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.LOADED
                        viewModelLoadingStateTextLoadingStateLOADED = viewModelLoadingStateValue === PreviewTextViewModel.TextLoadingState.LOADED
                    if ((dirtyFlags and 0x32L) != 0L) {
                        if (viewModelLoadingStateTextLoadingStateDOWNLOAD) {
                                dirtyFlags = dirtyFlags or 0x200L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x100L
                        }
                    }
                    if ((dirtyFlags and 0x32L) != 0L) {
                        if (viewModelLoadingStateTextLoadingStateLOADING) {
                                dirtyFlags = dirtyFlags or 0x800L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x400L
                        }
                    }
                    if ((dirtyFlags and 0x32L) != 0L) {
                        if (viewModelLoadingStateTextLoadingStateLOADED) {
                                dirtyFlags = dirtyFlags or 0x80L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x40L
                        }
                    }

                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.DOWNLOAD ? View.VISIBLE : View.GONE
                        viewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLE = if(viewModelLoadingStateTextLoadingStateDOWNLOAD) View.VISIBLE else View.GONE
                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.LOADING ? View.VISIBLE : View.GONE
                        viewModelLoadingStateViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateLOADED = if(viewModelLoadingStateTextLoadingStateLOADING) View.VISIBLE else View.GONE
                        // viewModel.loadingState.getValue() == PreviewTextViewModel.TextLoadingState.LOADED ? View.VISIBLE : View.GONE
                        viewModelLoadingStateViewModelLoadingStateTextLoadingStateLOADINGViewGONEViewVISIBLE = if(viewModelLoadingStateTextLoadingStateLOADED) View.VISIBLE else View.GONE
                }
                // A change to text sets only 0x4, so it reruns this section and the bodyText write
                // and nothing else.
                if ((dirtyFlags and 0x34L) != 0L) {
                        viewModelText = if (viewModel != null) viewModel.text else null
                        updateLiveDataRegistration(2, viewModelText)
                    if (viewModelText != null) {
                            viewModelTextValue = viewModelText.value
                    }
                }
                if ((dirtyFlags and 0x38L) != 0L) {
                        viewModelProgressData = if (viewModel != null) viewModel.progressData else null
                        updateLiveDataRegistration(3, viewModelProgressData)
                    if (viewModelProgressData != null) {
                            viewModelProgressDataValue = viewModelProgressData.value
                                    // Null becomes 0, and without a LiveData the initial 0 stays.
                                    safeUnboxViewModelProgressDataValue = viewModelProgressDataValue?:0L
                    }
                }
        }
        // LOADING alone shows progressBar and titleText, DOWNLOAD alone shows downloadTextView,
        // and LOADED alone shows contentScrollView. For example, LOADED gives GONE, GONE, GONE,
        // VISIBLE below, while a null state hides all four.
        if ((dirtyFlags and 0x32L) != 0L) {
                this.progressBar.setVisibility(viewModelLoadingStateViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateLOADED)
                this.titleText.setVisibility(viewModelLoadingStateViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLEViewModelLoadingStateTextLoadingStateLOADED)
                this.downloadTextView.setVisibility(viewModelLoadingStateTextLoadingStateDOWNLOADViewGONEViewVISIBLE)
                this.contentScrollView.setVisibility(viewModelLoadingStateViewModelLoadingStateTextLoadingStateLOADINGViewGONEViewVISIBLE)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
                // toInt keeps the low 32 bits, so a Long past Int range wraps. The true argument
                // asks the bar to animate.
                this.progressBar.setProgress(safeUnboxViewModelProgressDataValue.toInt(), true)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
                // titleText is given the progress text, not the body, when 0x1, 0x10 or 0x20 is
                // set.
                TextViewBindingAdapter.b(this.titleText, viewModelProgressTextDataValue)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
                // bodyText is given text's value, possibly null, when 0x4, 0x10 or 0x20 is set.
                TextViewBindingAdapter.b(this.bodyText, viewModelTextValue)
        }
    }
}
