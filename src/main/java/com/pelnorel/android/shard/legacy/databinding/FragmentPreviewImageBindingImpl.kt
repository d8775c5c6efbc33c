/*
 * Binds the image preview screen to a PreviewImageViewModel, where five LiveData fields drive a
 * progress bar, an info text, a GIF view and a subsampling image view. A LiveData change reaches
 * onFieldChange, which marks one bit in dirtyFlags. executeBindings later takes and clears those
 * bits under the lock, recomputes only the affected values and applies them to the views. Setting
 * the view model, or constructing from a root View, calls invalidateAll so every section runs. The
 * loading views show only while the state is LOADING, and each image view shows only while it has
 * content.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.legacy.BR
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.view.GifPhotoView
import com.pelnorel.android.shard.viewmodel.PreviewImageViewModel
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import pl.droidsonroids.gif.GifDrawable

/**
 * Binding for the image preview fragment. It observes five fields of the view model and maps them
 * to the progress, message, GIF and image views.
 */
class FragmentPreviewImageBindingImpl(
  bindingComponent: Any?,
  root: View,
  index0: ProgressBar,
  index1: TextView,
  index2: GifPhotoView,
  index3: ConstraintLayout,
  index4: SubsamplingScaleImageView,
) : FragmentPreviewImageBinding(bindingComponent, root, index0, index1, index2, index3, index4) {
  /**
   * This is the entry point from a root View. mapBindings collects 5 views, and the private
   * constructor below hands them to the primary one in its parameter order.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))

  /**
   * Slot 0 is the root container. Slots 1 to 4 are the progress bar, the info text, the GIF view
   * and the subsampling view.
   */
  private constructor(root: View, bindings: Array<Any?>) : this(
    null,
    root,
    bindings[1] as ProgressBar,
    bindings[2] as TextView,
    bindings[3] as GifPhotoView,
    bindings[0] as ConstraintLayout,
    bindings[4] as SubsamplingScaleImageView,
  ) {
    // The -1 is replaced by invalidateAll at the end of this block. Building through the primary
    // constructor directly skips this block, which leaves dirtyFlags at 0, the tags in place and
    // no rebind requested.
    dirtyFlags = -1L
    progressBar.tag = null
    infoText.tag = null
    previewImageGif.tag = null
    container.tag = null
    previewImageSubSampling.tag = null
    setRootTag(root)
    invalidateAll()
  }

  /**
   * Bits 0x1 to 0x10 follow local field ids 0 to 4 in onFieldChange, and 0x40 is the full refresh;
   * every section mask also accepts 0x20. The field is accessed inside synchronized(this).
   */
  var dirtyFlags: Long = 0L

  override fun invalidateAll() {
    synchronized(this) {
        // 0x40 alone makes each mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) non-zero.
        dirtyFlags = 0x40L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Only BR.viewModel is accepted. A new or null view model triggers a full refresh that
   * re-registers each LiveData against it.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.viewModel == variableId) {
      viewModel = variable as PreviewImageViewModel?
      invalidateAll()
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * localFieldId is the index passed to updateLiveDataRegistration. The handlers below mark their
   * bit only for fieldId 0 and return false for any other id.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelInfoMessage(`object` as LiveData<String>?, fieldId)
      }
      1 -> {
        return onChangeViewModelGifDrawable(`object` as MutableLiveData<GifDrawable>?, fieldId)
      }
      2 -> {
        return onChangeViewModelLoadingState(`object` as MutableLiveData<PreviewImageViewModel.ImageLoadingState>?, fieldId)
      }
      3 -> {
        return onChangeViewModelProgressValue(`object` as LiveData<Long>?, fieldId)
      }
      4 -> {
        return onChangeViewModelImageSource(`object` as MutableLiveData<ImageSource>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelInfoMessage(ViewModelInfoMessage: LiveData<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelGifDrawable(ViewModelGifDrawable: MutableLiveData<GifDrawable>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelLoadingState(ViewModelLoadingState:
      MutableLiveData<PreviewImageViewModel.ImageLoadingState>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelProgressValue(ViewModelProgressValue: LiveData<Long>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelImageSource(ViewModelImageSource:
      MutableLiveData<ImageSource>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      // Bits are copied and zeroed in one locked step, so a change arriving mid-pass leaves new
      // bits behind and causes another rebind.
      this.dirtyFlags = 0
    }
    val viewModel = this.viewModel
    var viewModelGifDrawableGetValue: GifDrawable? = null
    var intViewModelViewModelProgressValueGetValueLongToInt: Int = 0
    var androidxLifecycleMediatorLiveDataViewModelInfoMessage: String? = null
    var androidOverrideViewModelGifDrawableGetValueViewVISIBLEViewGONE: Int = 0
    var androidxLifecycleLiveDataLongViewModelProgressValue: LiveData<Long>? = null
    var androidViewViewGONEViewModelLoadingStageViewModelImageLoadingStateLOADING: Int
        = 0
    var viewModelImageSourceGetValue: ImageSource? = null
    var androidOverrideViewModelImageSourceGetValueViewVISIBLEViewGONE: Int = 0
    // For example, a progress update sets only 0x8. 0x8 and 0x68 is non-zero while the other masks
    // give zero, so only the progress value is re-read and only setProgress runs.
    if ((dirtyFlags and 0x7fL) != 0L) {

        if ((dirtyFlags and 0x61L) != 0L) {
          // read viewModel.infoMessage
          val viewModelInfoMessage = viewModel?.infoMessage
          updateLiveDataRegistration(0, viewModelInfoMessage)
          if (viewModelInfoMessage != null) {
            // read viewModel.infoMessage.getValue()
            androidxLifecycleMediatorLiveDataViewModelInfoMessage = viewModelInfoMessage.value
          }
        }
        // The GIF view is shown exactly when gifDrawable holds a non-null value, and a missing
        // view model counts as null.
        if ((dirtyFlags and 0x62L) != 0L) {
          // read viewModel.gifDrawable
          val viewModelGifDrawable = viewModel?.gifDrawable
          updateLiveDataRegistration(1, viewModelGifDrawable)
          if (viewModelGifDrawable != null) {
            // read viewModel.gifDrawable.getValue()
            viewModelGifDrawableGetValue = viewModelGifDrawable.value
          }


          // read (viewModel.gifDrawable.getValue()) != null
          val viewModelGifDrawableGetValueViewModelGifDrawableGetValueNull = viewModelGifDrawableGetValue != null
          if((dirtyFlags and 0x62L) != 0L) {
            if(viewModelGifDrawableGetValueViewModelGifDrawableGetValueNull) {
              dirtyFlags = dirtyFlags or 0x1000L
            }
            else {
              dirtyFlags = dirtyFlags or 0x800L
            }
          }


          // read (viewModel.gifDrawable.getValue()) != null ? View.VISIBLE : View.GONE
          androidOverrideViewModelGifDrawableGetValueViewVISIBLEViewGONE = if (viewModelGifDrawableGetValueViewModelGifDrawableGetValueNull) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x64L) != 0L) {
          // read viewModel.loadingState
          val viewModelLoadingState = viewModel?.loadingState
          updateLiveDataRegistration(2, viewModelLoadingState)


          // read viewModel.loadingState.getValue()
          val viewModelLoadingStageViewModelLoadingStateGetValue = viewModelLoadingState?.value

          // read viewModel.loadingState.getValue() == PreviewImageViewModel.ImageLoadingState.LOADING
          val viewModelLoadingStageViewModelImageLoadingStateLOADING = viewModelLoadingStageViewModelLoadingStateGetValue == PreviewImageViewModel.ImageLoadingState.LOADING
          if((dirtyFlags and 0x64L) != 0L) {
            if(viewModelLoadingStageViewModelImageLoadingStateLOADING) {
              dirtyFlags = dirtyFlags or 0x100L
            }
            else {
              dirtyFlags = dirtyFlags or 0x80L
            }
          }


          // read viewModel.loadingState.getValue() == PreviewImageViewModel.ImageLoadingState.LOADING ? View.VISIBLE : View.GONE
          androidViewViewGONEViewModelLoadingStageViewModelImageLoadingStateLOADING = if(viewModelLoadingStageViewModelImageLoadingStateLOADING) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x68L) != 0L) {
          // read viewModel.progressValue
          androidxLifecycleLiveDataLongViewModelProgressValue = viewModel?.progressValue
          updateLiveDataRegistration(3, androidxLifecycleLiveDataLongViewModelProgressValue)


          // read viewModel.progressValue.getValue()
          val viewModelViewModelProgressValueGetValue = androidxLifecycleLiveDataLongViewModelProgressValue?.value

          // read (int) viewModel.progressValue.getValue()
          if (viewModelViewModelProgressValueGetValue != null) {
            // toInt keeps the low 32 bits, so a Long beyond the Int range wraps. A null progress
            // leaves 0.
            intViewModelViewModelProgressValueGetValueLongToInt = viewModelViewModelProgressValueGetValue.toInt()
          }
        }
        // This uses the same non-null test as the GIF: the subsampling view shows only while
        // imageSource has a value.
        if ((dirtyFlags and 0x70L) != 0L) {
          // read viewModel.imageSource
          val viewModelImageSource = viewModel?.imageSource
          updateLiveDataRegistration(4, viewModelImageSource)
          if (viewModelImageSource != null) {
            // read viewModel.imageSource.getValue()
            viewModelImageSourceGetValue = viewModelImageSource.value
          }


          // read (viewModel.imageSource.getValue()) != null
          val viewModelImageSourceGetValueViewModelImageSourceGetValueNull = viewModelImageSourceGetValue != null
          if((dirtyFlags and 0x70L) != 0L) {
            if(viewModelImageSourceGetValueViewModelImageSourceGetValueNull) {
              dirtyFlags = dirtyFlags or 0x400L
            }
            else {
              dirtyFlags = dirtyFlags or 0x200L
            }
          }


          // read (viewModel.imageSource.getValue()) != null ? View.VISIBLE : View.GONE
          androidOverrideViewModelImageSourceGetValueViewVISIBLEViewGONE = if (viewModelImageSourceGetValueViewModelImageSourceGetValueNull) View.VISIBLE else View.GONE
        }
    }
    // progressBar and infoText share one visibility. It is VISIBLE only while loadingState equals
    // LOADING, and GONE otherwise, including when the state or the view model is null.
    if ((dirtyFlags and 0x64L) != 0L) {
      this.progressBar.setVisibility(androidViewViewGONEViewModelLoadingStageViewModelImageLoadingStateLOADING)
      this.infoText.setVisibility(androidViewViewGONEViewModelLoadingStageViewModelImageLoadingStateLOADING)
    }
    // The progress update is animated. With no view model or no value, the bar is set to 0.
    if ((dirtyFlags and 0x68L) != 0L) {
      // api target 24
      this.progressBar.setProgress(intViewModelViewModelProgressValueGetValueLongToInt, true)
    }
    if ((dirtyFlags and 0x61L) != 0L) {
      TextViewBindingAdapter.setText(this.infoText, androidxLifecycleMediatorLiveDataViewModelInfoMessage)
    }
    if ((dirtyFlags and 0x62L) != 0L) {
      // A null drawable both hides previewImageGif and clears its drawable.
      this.previewImageGif.setVisibility(androidOverrideViewModelGifDrawableGetValueViewVISIBLEViewGONE)
      this.previewImageGif.setImageDrawable(viewModelGifDrawableGetValue)
    }
    if ((dirtyFlags and 0x70L) != 0L) {
      this.previewImageSubSampling.setVisibility(androidOverrideViewModelImageSourceGetValueViewVISIBLEViewGONE)
      // A null source hides previewImageSubSampling but keeps the last image in it, because setImage is skipped.
      if (viewModelImageSourceGetValue != null) {
        this.previewImageSubSampling.setImage(viewModelImageSourceGetValue)
      }
    }
  }
}
