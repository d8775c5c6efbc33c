/*
 * Keeps a passcode settings screen in step with PassCodeSettingsViewModel. Eight LiveData fields
 * of the view model feed the title, the passcode field's text, input type and filters, and the
 * text and visibility of the second and third buttons. A change notification arriving in q sets
 * one bit in mDirtyFlags. executeBindings later takes and clears those bits under a lock, then
 * re-reads and applies only the fields whose bits are set. Bits 0x100 (new view model) and 0x200
 * (initial bind) fall inside every field's mask, so either one refreshes everything. Text typed
 * into the passcode field flows back into viewModel.passcode through passcodeTextListener, and the
 * three buttons report clicks through _internalCallbackOnClick.
 */
package com.pelnorel.android.shard.databinding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ext.setVisible
import com.pelnorel.android.shard.generated.callback.OnClickListener
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel
import com.google.android.material.button.MaterialButton

import jp.ecstudio.chatworkandroid.R

/**
 * The parent constructor receives slots 2, 4, 3, 5, 1 and 7 in that order, not in slot order; slot
 * 0, the root LinearLayout, and slot 6, the scroll view, are handled only in init.
 */
class FragmentPassCodeSettingsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : FragmentPassCodeSettingsBinding(
    bindingComponent, root_, bindings[2] as EditText, bindings[4] as MaterialButton, bindings[3] as MaterialButton, bindings[5] as MaterialButton, bindings[1] as TextView, bindings[7] as View
), OnClickListener.Listener {

    /**
     * mapBindings fills an array of 8 slots from the view tree. sViewsWithIds places the scroll
     * view and the underline, which are found by id, in slots 6 and 7.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    // Inverse Binding Event Handlers
    val passcodeTextListener = object : InverseBindingListener {
        // Runs when the passcode field's text changes and copies that text into
        // viewModel.passcode; it does nothing while no view model is set. The write makes the
        // passcode observer set bit 0x80, so the next executeBindings writes the same text back
        // into the field.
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

    // Bits 0-7: observed LiveData fields, 0x100: view model, 0x200: initial bind
    var mDirtyFlags = -1L

    /**
     * The three callbacks are built once in init and kept for the binding's lifetime. The ids they
     * carry (2 for this one, 3 and 1 for the next two) are what _internalCallbackOnClick switches
     * on, not the numbers in the field names.
     */
    val mCallback237: OnClickListener

    val mCallback239: OnClickListener

    val mCallback238: OnClickListener

    /**
     * The click callbacks must exist before invalidateAll, because the initial-bind pass it
     * schedules attaches them to the buttons. Tagging the root with R.id.dataBinding lets this
     * binding be found from the root view.
     */
    init {
        // the scroll view is only type-checked, it is not bound
        bindings[6] as ScrollView
        (bindings[0] as LinearLayout).setTag(null)
        this.passcodeEditText.setTag(null)
        this.firstButton.setTag(null)
        this.secondButton.setTag(null)
        this.thirdButton.setTag(null)
        this.titleText.setTag(null)
        root_.setTag(R.id.dataBinding, this)
        // listeners
        this.mCallback237 = OnClickListener(this, 2)
        this.mCallback239 = OnClickListener(this, 3)
        this.mCallback238 = OnClickListener(this, 1)
        invalidateAll()
    }


    /**
     * Replaces, rather than adds to, the pending bits with 0x200 alone. Since 0x200 is in every
     * mask of executeBindings, the next pass still re-reads every field and also re-attaches the
     * text listener and the click callbacks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * True while any bit, field, view model or initial bind, is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes a change from the LiveData registered under localFieldId to its handler. The ids
     * match the first argument of updateLiveDataRegistration in executeBindings: 0 title, 1 second
     * button text, 2 input type, 3 third button text, 4 filters, 5 and 6 visibilities, 7 passcode.
     * Any other id returns false and marks nothing.
     */
    override fun q(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelSecondButtonText(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelInputType(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelThirdButtonText(`object` as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelFilters(`object` as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelSecondButtonVisible(`object` as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelThirdButtonVisible(`object` as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelPasscode(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Every handler below follows this pattern. Only fieldId 0 sets its own bit (here 0x1) and
     * returns true; any other fieldId returns false and leaves mDirtyFlags as it was. The bit is
     * set under the same lock executeBindings uses to take the flags.
     */
    private fun onChangeViewModelTitle(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondButtonText(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelThirdButtonText(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFilters(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondButtonVisible(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelThirdButtonVisible(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasscode(viewModelCompos: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x80 is also what passcodeTextListener's own write to passcode ends up
                // setting.
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Stores the view model before marking 0x100, so the pass that requestRebind schedules reads
     * the new one. 0x100 does not include 0x200, so listeners are not re-attached; the click and
     * text handlers read viewModel only when they run.
     */
    override fun setViewModel(Viewmodel: PassCodeSettingsViewModel?) {
        this.viewModel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Takes the pending bits and zeroes them under the lock, then works from the local copy. A
     * change arriving mid-pass therefore sets fresh bits for another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModel = this.viewModel
        var viewModelTitleValue: String? = null
        var viewModelSecondButtonTextValue: String? = null
        var viewModelInputTypeValue: Int = 0
        var viewModelThirdButtonTextValue: String? = null
        var viewModelFiltersValue: Array<InputFilter>? = null
        var secondButtonVisible: Boolean = false
        var thirdButtonVisible: Boolean = false
        var viewModelPasscodeValue: String? = null

        // 0x3ff covers all ten bits, and each inner test pairs one field bit with 0x300. After
        // setViewModel the flags are 0x100, and 0x100 and 0x301 gives 0x100, so the title is
        // re-read; a lone title change (0x1) passes only the 0x301 test.
        if ((dirtyFlags and 0x3ffL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                // read viewModel.title.value
                val viewModelTitle = viewModel?.title
                // Moves the observation for slot 0 onto the current LiveData, or onto none when
                // viewModel is null, so later changes come back through q with localFieldId 0.
                updateLiveDataRegistration(0, viewModelTitle)
                viewModelTitleValue = viewModelTitle?.value
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                // read viewModel.secondButtonText.value
                val viewModelSecondButtonText = viewModel?.secondButtonText
                updateLiveDataRegistration(1, viewModelSecondButtonText)
                viewModelSecondButtonTextValue = viewModelSecondButtonText?.value
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                // read viewModel.inputType.value
                val viewModelInputType = viewModel?.inputType
                updateLiveDataRegistration(2, viewModelInputType)
                // A missing view model or a null value becomes input type 0.
                viewModelInputTypeValue = viewModelInputType?.value ?: 0
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                // read viewModel.thirdButtonText.value
                val viewModelThirdButtonText = viewModel?.thirdButtonText
                updateLiveDataRegistration(3, viewModelThirdButtonText)
                viewModelThirdButtonTextValue = viewModelThirdButtonText?.value
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                // read viewModel.filters.value
                val viewModelFilters = viewModel?.filters
                updateLiveDataRegistration(4, viewModelFilters)
                viewModelFiltersValue = viewModelFilters?.value
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                // read viewModel.secondButtonVisible.value
                val viewModelSecondButtonVisible = viewModel?.secondButtonVisible
                updateLiveDataRegistration(5, viewModelSecondButtonVisible)
                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // visible.
                secondButtonVisible = ViewDataBinding.safeUnbox(viewModelSecondButtonVisible?.value)
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                // read viewModel.thirdButtonVisible.value
                val viewModelThirdButtonVisible = viewModel?.thirdButtonVisible
                updateLiveDataRegistration(6, viewModelThirdButtonVisible)
                thirdButtonVisible = ViewDataBinding.safeUnbox(viewModelThirdButtonVisible?.value)
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                // read viewModel.passcode.value
                val viewModelPasscode = viewModel?.passcode
                updateLiveDataRegistration(7, viewModelPasscode)
                viewModelPasscodeValue = viewModelPasscode?.value
            }
        }
        if ((dirtyFlags and 0x304L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.passcodeEditText.setInputType(viewModelInputTypeValue)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.passcodeEditText, viewModelPasscodeValue)
        }
        // Runs only on the initial bind or after invalidateAll. The text listener and the three
        // click callbacks are attached here; a plain view-model change does not repeat it.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.passcodeEditText.setFullscreenInput(false)
            TextViewBindingAdapter.c(this.passcodeEditText, passcodeTextListener)
            this.firstButton.setOnClickListener(mCallback237)
            this.secondButton.setOnClickListener(mCallback238)
            this.thirdButton.setOnClickListener(mCallback239)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            this.passcodeEditText.setFilters(viewModelFiltersValue)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.secondButton, viewModelSecondButtonTextValue)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            // False maps to INVISIBLE, so the second button keeps its space in the layout; the
            // third button goes through setVisible instead.
            this.secondButton.setVisibility(if (!secondButtonVisible) View.INVISIBLE else View.VISIBLE)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdButton, viewModelThirdButtonTextValue)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            this.thirdButton.setVisible(thirdButtonVisible)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue)
        }
    }

    // 1: second button, 2: first button, 3: third button
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Each branch reads this.viewModel at click time and ignores the click when none is set.
        when (sourceId) {
            // Second button: empties the passcode, flips passcodeVisible and then calls refresh.
            1 -> {
                var viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.passcode.value = ""
                    viewModel.passcodeVisible = !viewModel.passcodeVisible
                    viewModel.refresh()
                }
            }
            2 -> {
                var viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.submitEvent.call(Unit)
                }
            }
            3 -> {
                var viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.confirm()
                }
            }
        }
    }

    /**
     * Maps layout ids of views located by id to their slots in bindings. Slots 6 and 7 follow the
     * root and the five views whose tags init clears.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scroll_view, 6)
            sViewsWithIds.put(R.id.passcode_underline, 7)
        }
    }
}
