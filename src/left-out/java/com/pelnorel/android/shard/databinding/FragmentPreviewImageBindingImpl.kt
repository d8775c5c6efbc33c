/*
 * Drives an image preview layout from PreviewImageViewModel through five observed LiveData fields.
 * They decide whether a progress bar and an error text show, what progress and message they carry,
 * and whether a GIF view or a subsampling image view shows its content. q turns a change from
 * field 0 to 4 into one of bits 0x1 to 0x10, setViewModel adds 0x20 and invalidateAll sets 0x40.
 * executeBindings consumes the bits under a lock and applies only what they mark. Each image view
 * is visible only while its value is non-null, and the loading state alone sets the visibility of
 * both the progress bar and the error text.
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

import com.pelnorel.android.shard.view.GifPhotoView
import com.pelnorel.android.shard.viewmodel.PreviewImageViewModel
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import jp.ecstudio.chatworkandroid.R

import pl.droidsonroids.gif.GifDrawable

/**
 * All five slots come from view tags, with slot 0 being the root ConstraintLayout. The parent
 * therefore receives slots 1, 2, 3, 0 and 4 in that order.
 */
class FragmentPreviewImageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : FragmentPreviewImageBinding(
    bindingComponent, root_, bindings[1] as ProgressBar, bindings[2] as TextView, bindings[3] as GifPhotoView, bindings[0] as ConstraintLayout, bindings[4] as SubsamplingScaleImageView
) {

    /**
     * With no views located by id, mapBindings gets null instead of an id table and fills 5 slots.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    // Bits 0-4: observed LiveData fields, 0x20: view model, 0x40: initial bind
    var mDirtyFlags = -1L

    /**
     * Clears the tags on all five views, registers the binding on the root and schedules the first
     * pass through invalidateAll.
     */
    init {
        this.rootLayout.setTag(null)
        this.subsamplingImage.setTag(null)
        this.gifImage.setTag(null)
        this.progressBar.setTag(null)
        this.errorText.setTag(null)
        root_.setTag(R.id.dataBinding, this)
        invalidateAll()
    }


    /**
     * Sets the pending bits to 0x40 alone. That bit is in every field mask, so the next pass
     * re-reads all five fields.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids follow the registrations in executeBindings: 0 error text, 1 GIF drawable, 2 loading
     * state, 3 progress, 4 image source. Text and progress arrive as LiveData, the other three as
     * MutableLiveData.
     */
    override fun q(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTextMediator(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelGifDrawable(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelLoadingState(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelProgressMediator(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelImageSource(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Each handler sets its own bit and returns true only for fieldId 0; any other fieldId returns
     * false and changes nothing.
     */
    private fun onChangeViewModelTextMediator(viewModelCompos: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelGifDrawable(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingState(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgressMediator(viewModelCompos: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImageSource(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * The view model is stored before bit 0x20 is set, so the pass requested next reads it.
     */
    override fun setViewModel(Viewmodel: PreviewImageViewModel?) {
        this.mViewModel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Snapshots and zeroes the pending bits under the lock before any LiveData is read.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelTextMediatorValue: String? = null
        var viewModelGifDrawableValue: GifDrawable? = null
        var applyVisibilityExtGifDrawable: Int = 0
        var applyVisibilityExtViewModelLoadingState: Int = 0
        var viewModelProgressMediatorValue: Long = 0
        var applyVisibilityExtViewModelImageSource: Int = 0
        var viewModelImageSourceValue: ImageSource? = null
        var viewModel = this.mViewModel

        // 0x7f covers the seven bits, and every field test adds 0x60, so a new view model or the
        // initial bind re-reads all five fields. A lone progress change (0x8) passes only the 0x68
        // test.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // read viewModel.textMediator.value
                val viewModelTextMediator = viewModel?.textMediator
                updateLiveDataRegistration(0, viewModelTextMediator)
                // The value is cast to String?, and a null view model leaves it null.
                viewModelTextMediatorValue = viewModelTextMediator?.value as String?
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                // read (viewModel.gifDrawable.value) != (null)
                val viewModelGifDrawable = viewModel?.gifDrawable
                updateLiveDataRegistration(1, viewModelGifDrawable)
                viewModelGifDrawableValue = viewModelGifDrawable?.value
                dirtyFlags = dirtyFlags or if (viewModelGifDrawableValue != null) 4096L else 2048L
                // 0 is View.VISIBLE and 8 View.GONE: a null GIF drawable removes the GIF view from
                // the layout.
                applyVisibilityExtGifDrawable = if (viewModelGifDrawableValue != null) 0 else 8
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // read (viewModel.loadingState.value) == LOADING
                val viewModelLoadingState = viewModel?.loadingState
                updateLiveDataRegistration(2, viewModelLoadingState)
                // Any state other than LOADING, including a null value or no view model, counts as
                // not loading.
                val isLoading = viewModelLoadingState?.value == PreviewImageViewModel.ImageLoadingState.LOADING
                dirtyFlags = dirtyFlags or if (isLoading) 256L else 128L
                applyVisibilityExtViewModelLoadingState = if (isLoading) 0 else 8
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                // read viewModel.progressMediator.value
                val viewModelProgressMediator = viewModel?.progressMediator
                updateLiveDataRegistration(3, viewModelProgressMediator)
                // A null progress becomes 0.
                viewModelProgressMediatorValue = viewModelProgressMediator?.value as Long? ?: 0L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // read (viewModel.imageSource.value) != (null)
                val viewModelImageSource = viewModel?.imageSource
                updateLiveDataRegistration(4, viewModelImageSource)
                viewModelImageSourceValue = viewModelImageSource?.value
                dirtyFlags = dirtyFlags or if (viewModelImageSourceValue != null) 1024L else 512L
                applyVisibilityExtViewModelImageSource = if (viewModelImageSourceValue != null) 0 else 8
            }
        }
        // Both views use the same loading-based value, so both are visible only while the state is
        // LOADING and gone otherwise.
        if ((dirtyFlags and 0x64L) != 0L) {
            this.progressBar.setVisibility(applyVisibilityExtViewModelLoadingState)
            this.errorText.setVisibility(applyVisibilityExtViewModelLoadingState)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // The Long progress is narrowed with toInt and passed with animation turned on.
            this.progressBar.setProgress(viewModelProgressMediatorValue.toInt(), true)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, viewModelTextMediatorValue)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            this.gifImage.setVisibility(applyVisibilityExtGifDrawable)
            // The drawable is set even when null, which clears the GIF view as it is hidden.
            this.gifImage.setImageDrawable(viewModelGifDrawableValue)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.subsamplingImage.setVisibility(applyVisibilityExtViewModelImageSource)
            // A null source hides the view but skips setImage, so the view keeps whatever image it
            // last held.
            if (viewModelImageSourceValue != null) {
                this.subsamplingImage.setImage(viewModelImageSourceValue)
            }
        }
    }
}
