/*
 * Binds the pass-code settings screen to a PassCodeSettingsViewModel. It observes eight LiveData
 * fields, copies their values into the pass-code field, three buttons and the status text, and
 * sends button clicks back to the view model. A LiveData change reaches onFieldChange, which sets
 * one bit in dirtyFlags. A requested rebind later calls executeBindings, which takes and clears
 * those bits under the lock and refreshes only the views tied to them. Setting the view model
 * calls invalidateAll, so every section runs again, including the one-time listener wiring, while
 * typed text flows back through passCodeTextListener into passCodeInput.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel
import com.pelnorel.android.shard.legacy.BR
import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ext.setVisible
import com.pelnorel.android.shard.legacy.generated.callback.OnClickListener
import com.google.android.material.button.MaterialButton
import jp.ecstudio.chatworkandroid.R

// Receives the views mapped from the layout, indexed by their binding position
class FragmentPassCodeSettingsBindingImpl private constructor(
  root: View,
  bindings: Array<Any?>,
) : FragmentPassCodeSettingsBinding(null, root, bindings[2] as EditText, bindings[4] as MaterialButton, bindings[3] as MaterialButton, bindings[5] as MaterialButton, bindings[1] as TextView, bindings[7] as View),
    OnClickListener.Listener {

  /**
   * mapBindings fills an array of 8 views from the root. viewsWithIds places scroll_view at slot 6
   * and passcode_underline at slot 7, and of those two only slot 7 is passed to the superclass.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewsWithIds))

  /**
   * This is the reverse direction for passcodeEditText. executeBindings registers it as the text
   * watcher, and it copies the field's current text into viewModel.passCodeInput. That write sets
   * bit 0x80 through onFieldChange, so the field is rebound. When no view model is bound, the
   * typed text is not recorded anywhere.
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
   * Bits 0x1 to 0x80 match local field ids 0 to 7 in onFieldChange, 0x200 is the full refresh set
   * by invalidateAll, and every section mask in executeBindings also accepts 0x100. The field is
   * read and written only inside synchronized(this), and the starting -1 is replaced when init
   * calls invalidateAll.
   */
  var dirtyFlags: Long = -1L

  val submitListener: OnClickListener

  val nextListener: OnClickListener

  val toggleListener: OnClickListener

  init {
    (bindings[0] as LinearLayout).tag = null
    this.passcodeEditText.tag = null
    this.buttonFirst.tag = null
    this.buttonSecond.tag = null
    this.buttonThird.tag = null
    this.statusText.tag = null
    setRootTag(root)
    // The numbers 1, 2 and 3 given to these listeners are the cases onItemClick handles: 1 toggles
    // the input mode, 2 emits a reset and 3 calls onNextClicked. executeBindings attaches them to
    // buttonSecond, buttonFirst and buttonThird.
    submitListener = OnClickListener(this,2)
    nextListener = OnClickListener(this,3)
    toggleListener = OnClickListener(this,1)
    // Sets the full-refresh bit, so the first executeBindings reads every field and wires the
    // listeners.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x200 alone already selects every section: each
        // mask in executeBindings contains it.
        dirtyFlags = 0x200L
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
   * Only BR.viewModel is accepted, and any other id returns false with nothing changed. A new view
   * model, or null, triggers a full refresh that re-registers each LiveData against it. With null,
   * every registration is cleared and the views receive null text, input type 0 and false flags.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.viewModel == variableId) {
      viewModel = variable as PassCodeSettingsViewModel?
      invalidateAll()
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Called when an observed LiveData changes; localFieldId is the index given to
   * updateLiveDataRegistration in executeBindings. A true result means a rebind is needed, and
   * unknown ids return false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelStatusLiveData(`object` as MutableLiveData<String>?,
            fieldId)
      }
      1 -> {
        return onChangeViewModelModeLabel(`object` as MutableLiveData<String>?, fieldId)
      }
      2 -> {
        return onChangeViewModelInputType(`object` as MutableLiveData<Int>?, fieldId)
      }
      3 -> {
        return onChangeViewModelActionLabel(`object` as MutableLiveData<String>?, fieldId)
      }
      4 -> {
        return onChangeViewModelInputFilters(`object` as MutableLiveData<Array<InputFilter>?>?,
            fieldId)
      }
      5 -> {
        return onChangeViewModelModeSwitchEnabled(`object` as MutableLiveData<Boolean>?, fieldId)
      }
      6 -> {
        return onChangeViewModelAlphanumericAllowed(`object` as MutableLiveData<Boolean>?, fieldId)
      }
      7 -> {
        return onChangeViewModelPassCodeInput(`object` as MutableLiveData<String>?, fieldId)
      }
    }
    return false
  }

  /**
   * This handler and the seven below work the same way: only fieldId 0, the LiveData's own value
   * change, sets the field's bit and returns true. Any other fieldId sets nothing.
   */
  private fun onChangeViewModelStatusLiveData(ViewModelStatusLiveData: MutableLiveData<String>?,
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

  private fun onChangeViewModelModeLabel(ViewModelModeLabel: MutableLiveData<String>?,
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

  private fun onChangeViewModelInputType(ViewModelInputType: MutableLiveData<Int>?,
      fieldId: Int): Boolean {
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

  private fun onChangeViewModelActionLabel(ViewModelActionLabel: MutableLiveData<String>?,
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

  private fun onChangeViewModelInputFilters(ViewModelInputFilters: MutableLiveData<Array<InputFilter>?>?,
      fieldId: Int): Boolean {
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

  private fun onChangeViewModelModeSwitchEnabled(ViewModelModeSwitchEnabled: MutableLiveData<Boolean>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelAlphanumericAllowed(ViewModelAlphanumericAllowed:
      MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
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
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings(): Unit {
    // Copying and clearing the bits in one locked step means a change that arrives while views are
    // being updated sets fresh bits and leads to another pass, rather than being lost.
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val viewModel = this.viewModel
    var javaLangStringViewModelModeLabelGetValue: String? = null
    var androidTextInputFilterArrayViewModelInputFilters: Array<InputFilter>? = null
    // These defaults stand whenever the view model or a value is null: null text, null filters,
    // input type 0, and false for both switches.
    var viewModelInputTypeGetValue: Int = 0
    var viewModelAlphanumericAllowed: Boolean = false
    var javaLangStringViewModelStatusLiveData: String? = null
    var viewModelModeSwitchEnabled: Boolean = false
    var javaLangStringViewModelActionLabel: String? = null
    var javaLangStringViewModelPassCodeInput: String? = null
    // 0x3ff covers every field bit plus 0x100 and 0x200. For example, a statusLiveData change sets
    // 0x1. Then 0x1 and 0x301 is non-zero while 0x1 and 0x302 is zero, so only the message is
    // re-read and only statusText is updated.
    if ((dirtyFlags and 0x3ffL) != 0L) {

        if ((dirtyFlags and 0x301L) != 0L) {
          // read viewModel.statusLiveData
          val viewModelStatusLiveData = viewModel?.message
          // This index must equal the case in onFieldChange that maps back to this field's bit.
          updateLiveDataRegistration(0, viewModelStatusLiveData)
          if (viewModelStatusLiveData != null) {
            // read viewModel.statusLiveData.getValue()
            javaLangStringViewModelStatusLiveData = viewModelStatusLiveData.value
          }
        }
        if ((dirtyFlags and 0x302L) != 0L) {
          // read viewModel.modeLabel
          val viewModelModeLabel = viewModel?.modeLabel
          updateLiveDataRegistration(1, viewModelModeLabel)
          if (viewModelModeLabel != null) {
            // read viewModel.modeLabel.getValue()
            javaLangStringViewModelModeLabelGetValue = viewModelModeLabel.value
          }
        }
        if ((dirtyFlags and 0x304L) != 0L) {
          // read viewModel.inputType
          val viewModelInputType = viewModel?.inputType
          updateLiveDataRegistration(2, viewModelInputType)
          if (viewModelInputType != null) {
            // read viewModel.inputType.getValue()
            val viewModelInputTypeGetValue1 = viewModelInputType.value
            if (viewModelInputTypeGetValue1 != null) {
              viewModelInputTypeGetValue = viewModelInputTypeGetValue1
            }
          }
        }
        if ((dirtyFlags and 0x308L) != 0L) {
          // read viewModel.actionLabel
          val viewModelActionLabel = viewModel?.actionLabel
          updateLiveDataRegistration(3, viewModelActionLabel)
          if (viewModelActionLabel != null) {
            // read viewModel.actionLabel.getValue()
            javaLangStringViewModelActionLabel = viewModelActionLabel.value
          }
        }
        if ((dirtyFlags and 0x310L) != 0L) {
          // read viewModel.inputFilters
          val viewModelInputFilters = viewModel?.inputFilters
          updateLiveDataRegistration(4, viewModelInputFilters)
          if (viewModelInputFilters != null) {
            // read viewModel.inputFilters.getValue()
            androidTextInputFilterArrayViewModelInputFilters = viewModelInputFilters.value
          }
        }
        if ((dirtyFlags and 0x320L) != 0L) {
          // read viewModel.modeSwitchEnabled
          val viewModelModeSwitchEnabled1 = viewModel?.modeSwitchEnabled
          updateLiveDataRegistration(5, viewModelModeSwitchEnabled1)
          // read viewModel.modeSwitchEnabled.getValue()
          val viewModelModeSwitchEnabledGetValue = viewModelModeSwitchEnabled1?.value
          // safeUnbox turns a null Boolean into false, so a missing value makes buttonSecond
          // invisible below.
          viewModelModeSwitchEnabled = ViewDataBinding.safeUnbox(viewModelModeSwitchEnabledGetValue)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
          // read viewModel.alphanumericAllowed
          val viewModelAlphanumericAllowed1 = viewModel?.alphanumericAllowed
          updateLiveDataRegistration(6, viewModelAlphanumericAllowed1)
          // read viewModel.alphanumericAllowed.getValue()
          val viewModelAlphanumericAllowedGetValue = viewModelAlphanumericAllowed1?.value
          viewModelAlphanumericAllowed = ViewDataBinding.safeUnbox(viewModelAlphanumericAllowedGetValue)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
          // read viewModel.passCodeInput
          val viewModelPassCodeInput = viewModel?.passCodeInput
          updateLiveDataRegistration(7, viewModelPassCodeInput)
          if (viewModelPassCodeInput != null) {
            // read viewModel.passCodeInput.getValue()
            javaLangStringViewModelPassCodeInput = viewModelPassCodeInput.value
          }
        }
    }
    if ((dirtyFlags and 0x304L) != 0L) {
      if(getBuildSdkInt() >= 3) {
        this.passcodeEditText.setInputType(viewModelInputTypeGetValue)
      }
    }
    if ((dirtyFlags and 0x380L) != 0L) {
      TextViewBindingAdapter.setText(this.passcodeEditText, javaLangStringViewModelPassCodeInput)
    }
    // This runs only on a full refresh, so fullscreen input, the text watcher and the three click
    // listeners are attached once per invalidateAll, not on ordinary field changes.
    if ((dirtyFlags and 0x200L) != 0L) {
      this.passcodeEditText.setFullscreenInput(false)
      TextViewBindingAdapter.setTextWatcher(this.passcodeEditText, null, null, null, passCodeTextListener)
      this.buttonFirst.setOnClickListener(this.submitListener)
      this.buttonSecond.setOnClickListener(this.toggleListener)
      this.buttonThird.setOnClickListener(this.nextListener)
    }
    if ((dirtyFlags and 0x310L) != 0L) {
      this.passcodeEditText.setFilters(androidTextInputFilterArrayViewModelInputFilters)
    }
    if ((dirtyFlags and 0x302L) != 0L) {
      TextViewBindingAdapter.setText(this.buttonSecond, javaLangStringViewModelModeLabelGetValue)
    }
    if ((dirtyFlags and 0x320L) != 0L) {
      // INVISIBLE rather than GONE keeps buttonSecond's space in the layout when the mode switch
      // is off.
      this.buttonSecond.setVisibility(if (viewModelModeSwitchEnabled) View.VISIBLE else View.INVISIBLE)
    }
    if ((dirtyFlags and 0x308L) != 0L) {
      TextViewBindingAdapter.setText(this.buttonThird, javaLangStringViewModelActionLabel)
    }
    if ((dirtyFlags and 0x340L) != 0L) {
      this.buttonThird.setVisible(viewModelAlphanumericAllowed)
    }
    if ((dirtyFlags and 0x301L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, javaLangStringViewModelStatusLiveData)
    }
  }

  /**
   * Every case does nothing when no view model is bound.
   */
  @Suppress("UNCHECKED_CAST","DEPRECATION")
  override fun onItemClick(position: Int): Unit {
    when(position) {
      1 -> {
        val viewModel = viewModel
        // viewModel != null
        viewModel?.let { viewModel ->
          // clear the input, then switch the input mode
          viewModel.passCodeInput.value = ""
          // The input was cleared just before the flip, so text typed under the old mode is not
          // carried into the new one. updateInputMode then runs with the flipped flag.
          viewModel.alphanumericMode = !viewModel.alphanumericMode
          // viewModel.updateInputMode()
          viewModel.updateInputMode()
        }
        }
      2 -> {
        val viewModel = viewModel
        // viewModel != null
        viewModel?.let { viewModel ->
          // viewModel.resetEvents
          val viewModelResetEvents = viewModel.resetEvents
          // The result of tryEmit is not checked.
          viewModelResetEvents.tryEmit(Unit)
        }
        }
      3 -> {
        val viewModel = viewModel
        // viewModel != null
        viewModel?.let { viewModel ->
          // viewModel.onNextClicked()
          viewModel.onNextClicked()
        }
      }
    }
  }

  /**
   * Maps view ids to their slots in the bindings array for views that have ids but no binding
   * expressions: scroll_view gets slot 6 and passcode_underline slot 7.
   */
  companion object {
    @JvmField
    val viewsWithIds: SparseIntArray = SparseIntArray()

    init {
      viewsWithIds.put(R.id.scroll_view, 6)
      viewsWithIds.put(R.id.passcode_underline, 7)
    }
  }
}
