/*
 * Binds the pass-code confirmation screen to a PassCodeSettingsConfirmViewModel, driving only the
 * pass-code field and buttonSecond. Four LiveData fields are observed, and a change sets one bit
 * in dirtyFlags through onFieldChange. executeBindings later takes and clears those bits under the
 * lock and updates just the matching views. invalidateAll runs at construction and whenever the
 * view model is set, and it selects every section, including the one-time text-watcher setup.
 * Edits in the field return to passCodeInput through passCodeTextListener.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel
import com.pelnorel.android.shard.legacy.BR
import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ext.setVisible
import com.google.android.material.button.MaterialButton
import jp.ecstudio.chatworkandroid.R

// Receives the views mapped from the layout, indexed by their binding position
class FragmentPassCodeSettingsConfirmBindingImpl private constructor(
  root: View,
  bindings: Array<Any?>,
) : FragmentPassCodeSettingsConfirmBinding(null, root, bindings[1] as EditText, bindings[5] as MaterialButton, bindings[2] as MaterialButton, bindings[4] as View) {

  /**
   * mapBindings collects 6 views. viewsWithIds puts passcode_text at slot 3, passcode_underline at
   * 4 and passcode_cancel at 5, and slot 3 is the only one of these not passed to the superclass.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewsWithIds))

  /**
   * Writes the field's text into viewModel.passCodeInput after each edit. That change sets bit
   * 0x8, and the next executeBindings writes the value back into the field. Without a view model,
   * the edit is not recorded.
   */
  val passCodeTextListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      // Inverse of viewModel.passCodeInput.getValue()
      val passCodeInput: String = passcodeEditText.text.toString()
      // viewModel != null
      viewModel?.let { viewModel ->
        // viewModel.getPassCodeInput()
        val viewModelPassCodeInput = viewModel.passCodeInput
        if (viewModelPassCodeInput != null) {
          viewModelPassCodeInput.value = passCodeInput
        }
      }
    }
  }

  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 follow local field ids 0 to 3, and 0x20 is the full refresh from
   * invalidateAll; every section mask also accepts 0x10. The field is guarded by
   * synchronized(this).
   */
  var dirtyFlags: Long = -1L

  init {
    (bindings[0] as LinearLayout).tag = null
    this.passcodeEditText.tag = null
    this.buttonSecond.tag = null
    setRootTag(root)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
        // 0x20 alone matches every mask used in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20),
        // so every view is refreshed.
        dirtyFlags = 0x20L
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
   * Only BR.viewModel is accepted; other ids return false and request no rebind. A null view model
   * clears each registration on the next pass.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.viewModel == variableId) {
      viewModel = variable as PassCodeSettingsConfirmViewModel?
      invalidateAll()
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Maps the index given to updateLiveDataRegistration back to its handler. Each handler marks its
   * bit only for fieldId 0 and returns false otherwise.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelInputFilters(`object` as MutableLiveData<Array<InputFilter>?>?,
            fieldId)
      }
      1 -> {
        return onChangeViewModelIsAlphanumeric(`object` as MutableLiveData<Boolean>?, fieldId)
      }
      2 -> {
        return onChangeViewModelInputType(`object` as MutableLiveData<Int>?, fieldId)
      }
      3 -> {
        return onChangeViewModelPassCodeInput(`object` as MutableLiveData<String>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelInputFilters(ViewModelInputFilters: MutableLiveData<Array<InputFilter>?>?,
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

  private fun onChangeViewModelIsAlphanumeric(ViewModelIsAlphanumeric: MutableLiveData<Boolean>?,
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

  private fun onChangeViewModelInputType(ViewModelInputType: MutableLiveData<Int>?, fieldId: Int):
      Boolean {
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

  private fun onChangeViewModelPassCodeInput(ViewModelPassCodeInput: MutableLiveData<String>?,
      fieldId: Int): Boolean {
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

  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      // Taking and zeroing the bits together means a change that lands during this pass is kept
      // for a later pass.
      this.dirtyFlags = 0
    }
    val viewModel = this.viewModel
    var androidTextInputFilterArrayViewModelInputFilters: Array<InputFilter>? = null
    var javaLangStringViewModelPassCodeInput: String? = null
    var viewModelInputTypeGetValue: Int = 0
    var viewModelIsAlphanumericGetValue: Boolean = false
    // For example, after isAlphanumeric changes only 0x2 is set. 0x2 and 0x32 is non-zero while
    // the other three masks give zero, so only buttonSecond's visibility is recomputed.
    if ((dirtyFlags and 0x3fL) != 0L) {

        if ((dirtyFlags and 0x31L) != 0L) {
          // read viewModel.inputFilters
          val viewModelInputFilters = viewModel?.inputFilters
          updateLiveDataRegistration(0, viewModelInputFilters)
          if (viewModelInputFilters != null) {
            // read viewModel.inputFilters.getValue()
            androidTextInputFilterArrayViewModelInputFilters = viewModelInputFilters.value
          }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
          // read viewModel.isAlphanumeric
          val viewModelIsAlphanumeric = viewModel?.isAlphanumeric
          updateLiveDataRegistration(1, viewModelIsAlphanumeric)
          // read viewModel.isAlphanumeric.getValue()
          val viewModelIsAlphanumericGetValue1 = viewModelIsAlphanumeric?.value
          // A null isAlphanumeric value, or no view model, becomes false.
          viewModelIsAlphanumericGetValue = ViewDataBinding.safeUnbox(viewModelIsAlphanumericGetValue1)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
          // read viewModel.inputType
          val viewModelInputType = viewModel?.inputType
          updateLiveDataRegistration(2, viewModelInputType)
          if (viewModelInputType != null) {
            // read viewModel.inputType.getValue()
            val viewModelInputTypeGetValue1 = viewModelInputType.value
            // A null input type leaves 0 as the value applied below.
            if (viewModelInputTypeGetValue1 != null) {
              viewModelInputTypeGetValue = viewModelInputTypeGetValue1
            }
          }
        }
        if ((dirtyFlags and 0x38L) != 0L) {
          // read viewModel.passCodeInput
          val viewModelPassCodeInput = viewModel?.passCodeInput
          updateLiveDataRegistration(3, viewModelPassCodeInput)
          if (viewModelPassCodeInput != null) {
            // read viewModel.passCodeInput.getValue()
            javaLangStringViewModelPassCodeInput = viewModelPassCodeInput.value
          }
        }
    }
    if ((dirtyFlags and 0x34L) != 0L) {
      if(getBuildSdkInt() >= 3) {
        this.passcodeEditText.setInputType(viewModelInputTypeGetValue)
      }
    }
    if ((dirtyFlags and 0x38L) != 0L) {
      TextViewBindingAdapter.setText(this.passcodeEditText, javaLangStringViewModelPassCodeInput)
    }
    // This runs only on a full refresh, so the text watcher is attached once per invalidateAll
    // rather than on each field change.
    if ((dirtyFlags and 0x20L) != 0L) {
      this.passcodeEditText.setFullscreenInput(false)
      TextViewBindingAdapter.setTextWatcher(this.passcodeEditText, null, null, null, passCodeTextListener)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      this.passcodeEditText.setFilters(androidTextInputFilterArrayViewModelInputFilters)
    }
    if ((dirtyFlags and 0x32L) != 0L) {
      this.buttonSecond.setVisible(viewModelIsAlphanumericGetValue)
    }
  }

  companion object {
    @JvmField
    val viewsWithIds: SparseIntArray = SparseIntArray()

    init {
      viewsWithIds.put(R.id.passcode_text, 3)
      viewsWithIds.put(R.id.passcode_underline, 4)
      viewsWithIds.put(R.id.passcode_cancel, 5)
    }
  }
}
