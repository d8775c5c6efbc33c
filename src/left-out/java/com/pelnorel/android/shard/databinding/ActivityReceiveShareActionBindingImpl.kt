/*
 * Binds the share-receiving screen's views to the LiveData fields of a ReceiveShareActionViewModel
 * and to an included current-account layout. Each change is recorded as a bit in dirtyFlags:
 * setViewModel, invalidateAll and every LiveData callback routed through onFieldChange set their
 * own bit and request a rebind. executeBindings then takes and clears the flags, reads only the
 * affected values and writes only the affected views. The included ViewCurrentAccountBinding is
 * driven alongside this one, sharing invalidation, lifecycle owner and pending-state checks. Text
 * typed into messageInput flows back into viewModel.messageText through textassignListener.
 */
package com.pelnorel.android.shard.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ext.setVisible
import com.pelnorel.android.shard.helper.MultiAccountHelper
import com.pelnorel.android.shard.model.LoginInfo
import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import jp.ecstudio.chatworkandroid.R

class ActivityReceiveShareActionBindingImpl : ActivityReceiveShareActionBinding {
    /**
     * Bit set of pending changes: 0x01 included account binding, 0x02 fileName, 0x04 sendEnabled,
     * 0x08 isLoading, 0x10 fileIconResId, 0x20 isPreparing, 0x40 isUploading, 0x80 messageText,
     * 0x100 roomName, 0x200 view model replaced, 0x400 full invalidation. It starts at -1 (all
     * bits set) until the constructor's invalidateAll narrows it to 0x400.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the view tree into 15 slots, using sIncludes for the included layout and
     * sViewsWithIds for views matched by id, then hands the array to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(
        bindingComponent, root, 15,
        sIncludes, sViewsWithIds
    ))

    /**
     * Slot indices must agree with the companion tables: slot 7 is the included account layout,
     * slots 9, 11, 12 and 14 come from sViewsWithIds, and slots 1 to 6 are the views whose tags
     * are cleared below.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root,
        bindings[7] as ViewCurrentAccountBinding, bindings[14] as View, bindings[11] as View,
        bindings[12] as Flow, bindings[5] as TextView, bindings[6] as MaterialButton,
        bindings[2] as ImageView, bindings[3] as ImageView, bindings[4] as TextView,
        bindings[1] as TextInputEditText, bindings[9] as MaterialToolbar
    ) {
        setContainedBinding(currentAccountBinding)
        (bindings[0] as ConstraintLayout).setTag(null)
        descriptionText.setTag(null)
        submitButton.setTag(null)
        iconView.setTag(null)
        previewImage.setTag(null)
        subtitleText.setTag(null)
        messageInput.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Sets the full-invalidation bit, so the first executeBindings writes every view and
        // installs the text watcher.
        invalidateAll()
    }

    /**
     * Replaces all flags with 0x400, which every field mask in executeBindings includes, and
     * invalidates the included binding too, so one rebind refreshes both.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        currentAccountBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any local bit is set or the included binding still has work, since
     * executeBindings also runs the included binding.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (currentAccountBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 13 is accepted and is cast to the view model; any other id returns false so
     * the caller knows it was not handled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            setViewModel(variable as ReceiveShareActionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Setting 0x200 makes every field branch in executeBindings re-read its LiveData from the new
     * view model and re-register its observer; notifyPropertyChanged reports the variable change
     * to listeners on this binding.
     */
    override fun setViewModel(ViewModel: ReceiveShareActionViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Forwarded so the included binding observes its LiveData with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        currentAccountBinding.setLifecycleOwner(lifecycleOwner)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeCurrentAccountBinding(`object` as ViewCurrentAccountBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelFileName(`object` as MutableLiveData<String>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSendEnabled(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsLoading(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            4 -> {
                return onChangeViewModelFileIconResId(`object` as MutableLiveData<Int>?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsPreparing(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            6 -> {
                return onChangeViewModelIsUploading(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            7 -> {
                return onChangeViewModelMessageText(`object` as MutableLiveData<String>?, fieldId)
            }
            8 -> {
                return onChangeViewModelRoomName(`object` as MutableLiveData<String>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeCurrentAccountBinding(CurrentAccountBinding: ViewCurrentAccountBinding?, fieldId: Int): Boolean {
        // Only fieldId 0 sets a bit. For the included binding that bit is 0x01, which no field
        // mask in executeBindings tests, so such a pass only re-executes the included binding.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x01L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFileName(ViewModelFileName: MutableLiveData<String>?, fieldId: Int): Boolean {
        // The same pattern repeats for each LiveData below: fieldId 0 sets that field's own bit,
        // from 0x02 for fileName up to 0x100 for roomName.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSendEnabled(ViewModelSendEnabled: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x04L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoading(ViewModelIsLoading: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x08L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFileIconResId(ViewModelFileIconResId: MutableLiveData<Int>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelIsPreparing(ViewModelIsPreparing: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelIsUploading(ViewModelIsUploading: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelMessageText(ViewModelMessageText: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelRoomName(ViewModelRoomName: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    protected override fun executeBindings() {
        // The flags are copied and then cleared under the lock. Changes that arrive while views
        // are being written set fresh bits and get a later pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelFileNameGetValue: String? = null
        var viewModelMessageTextGetValue: String? = null
        var viewModelRoomNameGetValue: String? = null
        var viewModelSendEnabledGetValue = false
        var hasMultipleAccounts = false
        var viewModelFileIconResIdGetValue = 0
        var previewVisibility = 0
        var iconViewVisibility = 0
        var messageInputVisibility = 0
        var currentAccount: LoginInfo.LoginData? = null
        val viewModel = this.viewModel
        // 0x7fe covers every bit except the included binding's 0x01. Each field's mask is its own
        // bit plus 0x600, so a new view model or a full invalidation refreshes everything.
        // Example: if only messageText changes, the flags are 0x80, only the 0x680 checks pass,
        // and only messageInput's text is rewritten.
        if ((dirtyFlags and 0x7feL) != 0L) {
            if ((dirtyFlags and 0x602L) != 0L) {
                // read viewModel.fileName
                val viewModelFileName = viewModel?.fileName
                // Re-registering with the current LiveData keeps the observer on the right
                // instance after the view model is swapped; it passes null when there is no view
                // model.
                updateLiveDataRegistration(1, viewModelFileName)
                viewModelFileNameGetValue = viewModelFileName?.value
            }
            // Account info comes from MultiAccountHelper rather than the view model, and is read
            // only when a view model exists. Otherwise hasMultipleAccounts stays false and
            // currentAccount stays null, which hides the account view.
            if ((dirtyFlags and 0x600L) != 0L && viewModel != null) {
                hasMultipleAccounts = MultiAccountHelper.hasMultipleAccounts()
                currentAccount = MultiAccountHelper.getCurrentAccount()
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                // read viewModel.sendEnabled
                val viewModelSendEnabled = viewModel?.sendEnabled
                updateLiveDataRegistration(2, viewModelSendEnabled)
                // safeUnbox turns a null value into false, so the submit button stays disabled
                // until sendEnabled holds true.
                viewModelSendEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSendEnabled?.value)
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                // read viewModel.isLoading
                val viewModelIsLoading = viewModel?.isLoading
                updateLiveDataRegistration(3, viewModelIsLoading)
                val viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading?.value)
                if ((dirtyFlags and 0x608L) != 0L) {
                    if (viewModelIsLoadingGetValue) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
                // messageInput is shown while isLoading is true and is GONE otherwise; a null
                // value counts as false.
                messageInputVisibility = if (viewModelIsLoadingGetValue) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                // read viewModel.fileIconResId
                val viewModelFileIconResId = viewModel?.fileIconResId
                updateLiveDataRegistration(4, viewModelFileIconResId)
                // A null resource id falls back to 0.
                viewModelFileIconResIdGetValue = viewModelFileIconResId?.value ?: 0
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                // read viewModel.isPreparing
                val viewModelIsPreparing = viewModel?.isPreparing
                updateLiveDataRegistration(5, viewModelIsPreparing)
                val viewModelIsPreparingGetValue = ViewDataBinding.safeUnbox(viewModelIsPreparing?.value)
                if ((dirtyFlags and 0x620L) != 0L) {
                    if (viewModelIsPreparingGetValue) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                // This one value drives both previewImage and subtitleText below.
                previewVisibility = if (viewModelIsPreparingGetValue) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                // read viewModel.isUploading
                val viewModelIsUploading = viewModel?.isUploading
                updateLiveDataRegistration(6, viewModelIsUploading)
                val viewModelIsUploadingGetValue = ViewDataBinding.safeUnbox(viewModelIsUploading?.value)
                if ((dirtyFlags and 0x640L) != 0L) {
                    if (viewModelIsUploadingGetValue) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
                // iconView follows isUploading the same way, and a null value means GONE.
                iconViewVisibility = if (viewModelIsUploadingGetValue) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                // read viewModel.messageText
                val viewModelMessageText = viewModel?.messageText
                updateLiveDataRegistration(7, viewModelMessageText)
                viewModelMessageTextGetValue = viewModelMessageText?.value
            }
            if ((dirtyFlags and 0x700L) != 0L) {
                // read viewModel.roomName
                val viewModelRoomName = viewModel?.roomName
                updateLiveDataRegistration(8, viewModelRoomName)
                viewModelRoomNameGetValue = viewModelRoomName?.value
            }
        }
        // Write phase: a view is touched only if its read branch ran, and it uses the values
        // gathered above.
        if ((dirtyFlags and 0x600L) != 0L) {
            currentAccountBinding.setLoginData(currentAccount)
            setVisible(currentAccountBinding.root, hasMultipleAccounts)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            // roomName feeds descriptionText, while fileName feeds subtitleText further down.
            TextViewBindingAdapter.setText(descriptionText, viewModelRoomNameGetValue)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            submitButton.setEnabled(viewModelSendEnabledGetValue)
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            iconView.setVisibility(iconViewVisibility)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            previewImage.setVisibility(previewVisibility)
            subtitleText.setVisibility(previewVisibility)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            previewImage.setImageResource(viewModelFileIconResIdGetValue)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, viewModelFileNameGetValue)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            TextViewBindingAdapter.setText(messageInput, viewModelMessageTextGetValue)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            messageInput.setVisibility(messageInputVisibility)
        }
        // Runs only on a full invalidation: fullscreen input is turned off and the watcher that
        // feeds edits back through textassignListener is installed once, not on every change.
        if ((dirtyFlags and 0x400L) != 0L) {
            messageInput.setFullscreenInput(false)
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, textassignListener)
        }
        // Runs the included layout's pending bindings in the same pass, after setLoginData above.
        ViewDataBinding.executeBindingsOn(currentAccountBinding)
    }

    /**
     * Reverse direction of the messageText binding: on each edit it copies messageInput's text
     * into viewModel.messageText, and does nothing if there is no view model or its messageText is
     * null. That write triggers the 0x80 path, which sets the same text back on messageInput.
     */
    val textassignListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.messageText.getValue() is viewModel.messageText.setValue(text)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput)
            val viewModel = this@ActivityReceiveShareActionBindingImpl.viewModel
            val viewModelMessageText = viewModel?.messageText
            if (viewModelMessageText != null) {
                viewModelMessageText.value = callbackArg_0
            }
        }
    }

    companion object {
        /**
         * The 15 slots match the count passed to mapBindings; the root (slot 0) holds
         * view_current_account at slot 7, which the constructor casts to
         * ViewCurrentAccountBinding.
         */
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0,
                    arrayOf("view_current_account"),
                    intArrayOf(7),
                    intArrayOf(R.layout.view_current_account))
            // Maps views that have ids but no binding expressions to slots 8 to 14; the
            // constructor reads some of these slots by index, so the numbers here and there must
            // stay in step.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.share_action_toolbar_wrapper, 8)
            sViewsWithIds.put(R.id.share_action_toolbar, 9)
            sViewsWithIds.put(R.id.share_action_scroll_view, 10)
            sViewsWithIds.put(R.id.share_action_border, 11)
            sViewsWithIds.put(R.id.share_action_chat_layout, 12)
            sViewsWithIds.put(R.id.share_action_chat_icon, 13)
            sViewsWithIds.put(R.id.share_action_blank, 14)
        }
    }
}
