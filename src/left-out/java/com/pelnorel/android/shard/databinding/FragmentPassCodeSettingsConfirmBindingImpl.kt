/*
 * Binds a passcode confirmation layout to PassCodeSettingsConfirmViewModel with four observed
 * fields: filters, second-button visibility, input type and passcode. Notifications arriving in q
 * set bits 0x1 to 0x8, setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes
 * and clears these bits under a lock before re-reading only the marked fields. Typed text flows
 * back into viewModel.passcode through passcodeTextListener, and no click callbacks are wired by
 * this binding.
 */
package com.pelnorel.android.shard.databinding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ext.setVisible
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel
import com.google.android.material.button.MaterialButton

import jp.ecstudio.chatworkandroid.R

/**
 * The parent constructor gets slots 1, 5, 2 and 4 in that order. Slot 0 is the root LinearLayout
 * and slot 3 a TextView that init only type-checks.
 */
class FragmentPassCodeSettingsConfirmBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : FragmentPassCodeSettingsConfirmBinding(
    bindingComponent, root_, bindings[1] as EditText, bindings[5] as MaterialButton, bindings[2] as MaterialButton, bindings[4] as View
) {

    /**
     * mapBindings fills 6 slots. sViewsWithIds places passcode_text, passcode_underline and
     * passcode_cancel, which are found by id, in slots 3, 4 and 5.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    // Inverse Binding Event Handlers
    val passcodeTextListener = object : InverseBindingListener {
        // Copies the field's current text into viewModel.passcode and is skipped while no view
        // model is set. That write sets bit 0x8 through the passcode observer, so the text is
        // written back on the next pass.
        override fun onChange() {
            // Inverse of viewModel.passcode.value
            var passcode = TextViewBindingAdapter.getTextString(passcodeEditText)
            var viewModelPasscode = viewModel
            if (viewModelPasscode != null) {
                var viewModelPasscodeValue = viewModelPasscode.passcode
                if (viewModelPasscodeValue != null) {
                    viewModelPasscodeValue.value = passcode
                }
            }
        }
    }

    // Bits 0-3: observed LiveData fields, 0x10: view model, 0x20: initial bind
    var mDirtyFlags = -1L

    /**
     * Tagging the root with R.id.dataBinding lets the binding be found from the root view;
     * invalidateAll then schedules the first pass.
     */
    init {
        // the passcode text view is only type-checked, it is not bound
        bindings[3] as TextView
        (bindings[0] as LinearLayout).setTag(null)
        this.passcodeEditText.setTag(null)
        this.secondButton.setTag(null)
        root_.setTag(R.id.dataBinding, this)
        invalidateAll()
    }


    /**
     * Sets the pending bits to 0x20 alone, dropping any others. 0x20 is part of every mask in
     * executeBindings, so the next pass re-reads all four fields and re-attaches the passcode
     * listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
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
     * Ids match the registrations in executeBindings: 0 filters, 1 second-button visibility, 2
     * input type, 3 passcode. Any other id returns false.
     */
    override fun q(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFilters(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelSecondButtonVisible(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelInputType(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelPasscode(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Each handler sets its own bit only for fieldId 0 and returns true. Any other fieldId returns
     * false without touching mDirtyFlags.
     */
    private fun onChangeViewModelFilters(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondButtonVisible(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInputType(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasscode(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The view model is stored before bit 0x10 is set, so the scheduled pass reads the new one.
     * 0x10 does not include 0x20, so the passcode listener is not re-attached.
     */
    override fun setViewModel(Viewmodel: PassCodeSettingsConfirmViewModel?) {
        this.viewModel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Snapshots and zeroes the pending bits under the lock, so changes arriving during the pass
     * schedule another one rather than being dropped.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelFiltersValue: Array<InputFilter>? = null
        var secondButtonVisible: Boolean = false
        var viewModel = this.viewModel
        var viewModelInputTypeValue: Int = 0
        var viewModelPasscodeValue: String? = null

        // 0x3f covers all six bits, and each field test adds 0x30. A new view model (0x10)
        // re-reads all four fields, while a passcode change alone (0x8) passes only the 0x38 test.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                // read viewModel.filters.value
                val viewModelFilters = viewModel?.filters
                updateLiveDataRegistration(0, viewModelFilters)
                viewModelFiltersValue = viewModelFilters?.value
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                // read viewModel.secondButtonVisible.value
                val viewModelSecondButtonVisible = viewModel?.secondButtonVisible
                updateLiveDataRegistration(1, viewModelSecondButtonVisible)
                // A null Boolean, or no view model at all, unboxes to false.
                secondButtonVisible = ViewDataBinding.safeUnbox(viewModelSecondButtonVisible?.value)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                // read viewModel.inputType.value
                val viewModelInputType = viewModel?.inputType
                updateLiveDataRegistration(2, viewModelInputType)
                // A missing input type value becomes 0.
                viewModelInputTypeValue = viewModelInputType?.value ?: 0
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                // read viewModel.passcode.value
                val viewModelPasscode = viewModel?.passcode
                updateLiveDataRegistration(3, viewModelPasscode)
                viewModelPasscodeValue = viewModelPasscode?.value
            }
        }
        if ((dirtyFlags and 0x34L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.passcodeEditText.setInputType(viewModelInputTypeValue)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.passcodeEditText, viewModelPasscodeValue)
        }
        // Only on the initial bind or after invalidateAll; a new view model does not re-run this
        // block.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.passcodeEditText.setFullscreenInput(false)
            TextViewBindingAdapter.c(this.passcodeEditText, passcodeTextListener)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.passcodeEditText.setFilters(viewModelFiltersValue)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            this.secondButton.setVisible(secondButtonVisible)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.passcode_text, 3)
            sViewsWithIds.put(R.id.passcode_underline, 4)
            sViewsWithIds.put(R.id.passcode_cancel, 5)
        }
    }
}
