/*
 * Binds a share-receiving screen's views to a ReceiveShareActionViewModel, keeping one dirty bit
 * per observed LiveData in dirtyFlags. setVariable stores the model and calls invalidateAll, which
 * sets the full-rebind bit 0x800 and requests a rebind. executeBindings then takes and clears the
 * flags under a lock, reads each LiveData whose mask matches, registers it under a local field id,
 * and writes the results into views. When an observed LiveData changes, onFieldChange routes its
 * id to a handler that sets that id's bit, so the next pass refreshes only the views behind it.
 * Lifecycle owner, invalidation and execution are forwarded to the included account binding, and
 * edits in the message field go back to the model through textInverseListener.
 */
package com.pelnorel.android.shard.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.shard.legacy.BR
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.shard.ext.setVisible
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import jp.ecstudio.chatworkandroid.R

/**
 * Slots 9 to 16 come from VIEW_ID_MAP and slot 8 from the include in INCLUDED_LAYOUTS, so changing
 * a slot number in either table means changing the matching index and cast here.
 */
class ActivityReceiveShareActionBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>,
) : ActivityReceiveShareActionBinding(
    null,
    view,
    bindings[8] as ViewCurrentAccountBinding,
    bindings[15] as View,
    bindings[16] as View,
    bindings[13] as LinearLayout,
    bindings[6] as TextView,
    bindings[1] as TextView,
    bindings[7] as MaterialButton,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[5] as TextInputEditText,
    bindings[10] as MaterialToolbar,
) {
    /**
     * mapBindings walks the view tree into a 17-slot array, which is one more than the highest
     * slot, 16, used in the tables below.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, INCLUDED_LAYOUTS, VIEW_ID_MAP))

    companion object {
        // Declares that the root at slot 0 includes view_current_account, whose binding is placed
        // in slot 8 and cast to ViewCurrentAccountBinding in the superclass call.
        private val INCLUDED_LAYOUTS =
            ViewDataBinding.IncludedLayouts(17).apply {
                setIncludes(
                    0,
                    arrayOf("view_current_account"),
                    intArrayOf(8),
                    intArrayOf(R.layout.view_current_account),
                )
            }

        // Maps view ids to binding slots for views that are found by id rather than by binding
        // tag.
        @JvmField
        val VIEW_ID_MAP =
            SparseIntArray().apply {
                put(R.id.share_action_toolbar_wrapper, 9)
                put(R.id.share_action_toolbar, 10)
                put(R.id.share_action_scroll_view, 11)
                put(R.id.share_action_chat_title, 12)
                put(R.id.share_action_chat_layout, 13)
                put(R.id.share_action_chat_icon, 14)
                put(R.id.share_action_blank, 15)
                put(R.id.share_action_border, 16)
            }
    }

    // Writes the edited text back into viewModel.messageText (two-way binding).
    val textInverseListener =
        InverseBindingListener {
            // Reads the field's full current text on each edit; if the model or its messageText is
            // null, the edit is dropped and nothing is stored.
            val text = (shareActionSendMessage as TextView).text.toString()
            val model = viewModel
            if (model != null) {
                val message = model.messageText
                if (message != null) {
                    message.setValue(text)
                }
            }
        }

    /**
     * Starts with every bit set. invalidateAll() in init replaces it with 0x800 before any pass runs.
     */
    var dirtyFlags = -1L

    /**
     * Registers the included binding, then clears the tags that mapBindings used to find each
     * bound view, so those tags do not stay on the views after setup.
     */
    init {
        setContainedBinding(accountInfo)
        (bindings[0] as ConstraintLayout).setTag(null)
        subtitleText.tag = null
        titleText.tag = null
        shareActionSend.tag = null
        avatarImage.tag = null
        iconImage.tag = null
        hintText.tag = null
        shareActionSendMessage.tag = null
        setRootTag(view)
        // Requests a full bind, because 0x800 is part of every field mask in executeBindings().
        invalidateAll()
    }

    override fun executeBindings() {
        // Bits 0x2 to 0x200 are one per LiveData and match localFieldId 1 to 9 in onFieldChange(). Each mask
        // adds 0x400 and 0x800, so 0xc02 is attachmentNameText plus those two.
        var dirtyFlags = 0L
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets its bit on the new zero and causes a later pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = viewModel
        var titleValue: String? = null
        var attachmentNameValue: String? = null
        var multiAccount = false
        var loginData: LoginDataList.LoginData? = null
        var sendEnabled = false
        var labelVisibility = 0
        var messageVisibility = 0
        var attachmentIconValue = 0
        var attachmentVisibility = 0
        var messageValue: String? = null
        var previewImageVisibility = 0
        // 0xffe covers bits 0x2 through 0x800, so this block runs when any LiveData bit or a
        // rebind bit is pending. Bit 0x1 on its own skips it.
        if ((dirtyFlags and 0xffeL) != 0L) {
            if ((dirtyFlags and 0xc02L) != 0L) {
                // With a null model every read below yields null. Registering null drops any
                // earlier observer for that slot, and each view then receives its empty default.
                val attachmentNameText = model?.fileName
                // Field id 1 is the slot onFieldChange() routes to onChangeAttachmentNameText, which sets bit
                // 0x2.
                updateLiveDataRegistration(1, attachmentNameText)
                // The cast reads the LiveData's current value. If it was never set, hintText
                // receives null below.
                attachmentNameValue = attachmentNameText?.value as String?
            }
            // 0xc00 holds only the two rebind bits, so account data is read only on a rebind and
            // never when one of the observed LiveData changes. With a null model, loginData stays
            // null and multiAccount stays false.
            if ((dirtyFlags and 0xc00L) != 0L && model != null) {
                multiAccount = (model.multiAccountUseCase as MultiAccountUseCaseImpl).hasMultipleAccounts()
                loginData = (model.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccount()
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val isSendEnabled = model?.sendEnabled
                updateLiveDataRegistration(2, isSendEnabled)
                // safeUnbox turns a null value into false, so a missing model or an unset LiveData
                // leaves the send button disabled.
                sendEnabled = ViewDataBinding.safeUnbox(isSendEnabled?.value as Boolean?)
            }
            val labelDirty = dirtyFlags and 0xc08L
            if (labelDirty != 0L) {
                val isLabelVisible = model?.isLoading
                updateLiveDataRegistration(3, isLabelVisible)
                val visible = ViewDataBinding.safeUnbox(isLabelVisible?.value as Boolean?)
                if (labelDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 0x8000L else 0x4000L
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a false or null isLoading hides the
                // subtitle. For example, isLoading true gives 0.
                labelVisibility = if (!visible) 8 else 0
            }
            val messageVisibleDirty = dirtyFlags and 0xc10L
            if (messageVisibleDirty != 0L) {
                val isMessageVisible = model?.isLoading
                updateLiveDataRegistration(4, isMessageVisible)
                val visible = ViewDataBinding.safeUnbox(isMessageVisible?.value as Boolean?)
                if (messageVisibleDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 0x2000L else 0x1000L
                }
                // The message field uses the same isLoading flag as the subtitle, so the two are
                // shown or hidden together.
                messageVisibility = if (!visible) 8 else 0
            }
            if ((dirtyFlags and 0xc20L) != 0L) {
                val attachmentIconRes = model?.fileIconResId
                updateLiveDataRegistration(5, attachmentIconRes)
                // A null resource id becomes 0 and is passed as-is to setImageResource below.
                val iconRes = attachmentIconRes?.value as Int?
                attachmentIconValue = iconRes ?: 0
            }
            val attachmentDirty = dirtyFlags and 0xc40L
            if (attachmentDirty != 0L) {
                val isAttachmentVisible = model?.isPreparing
                updateLiveDataRegistration(6, isAttachmentVisible)
                val visible = ViewDataBinding.safeUnbox(isAttachmentVisible?.value as Boolean?)
                if (attachmentDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 0x20000L else 0x10000L
                }
                // One value drives both iconImage and hintText, so the attachment icon and its
                // name always share the same visibility.
                attachmentVisibility = if (!visible) 8 else 0
            }
            val previewImageDirty = dirtyFlags and 0xc80L
            if (previewImageDirty != 0L) {
                val isPreviewImageVisible = model?.isUploading
                updateLiveDataRegistration(7, isPreviewImageVisible)
                val visible = ViewDataBinding.safeUnbox(isPreviewImageVisible?.value as Boolean?)
                if (previewImageDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 0x80000L else 0x40000L
                }
                // The branches are written the other way round but give the same mapping: true
                // gives 0, visible, and false or null gives 8, gone.
                previewImageVisibility = if (visible) 0 else 8
            }
            // 0xd00 is bit 0x100 for messageText plus the two rebind bits, and it is reused for
            // the setText call below so that the read and the write stay paired.
            if ((dirtyFlags and 0xd00L) != 0L) {
                val message = model?.messageText
                updateLiveDataRegistration(8, message)
                messageValue = message?.value as String?
            }
            if ((dirtyFlags and 0xe00L) != 0L) {
                val title = model?.roomName
                updateLiveDataRegistration(9, title)
                titleValue = title?.value as String?
            }
        }
        // Views are written only after every read is done. Each write uses the same mask as its
        // read, so a view is touched only when its own value was refreshed in this pass.
        if ((dirtyFlags and 0xc00L) != 0L) {
            accountInfo.setLoginData(loginData)
            // The account row is shown only when hasMultipleAccounts returned true. On a rebind
            // with a null model it is hidden.
            accountInfo.root.setVisible(multiAccount)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            subtitleText.setVisibility(labelVisibility)
        }
        if ((dirtyFlags and 0xe00L) != 0L) {
            // titleText follows roomName. A null LiveData or value passes null through to the
            // adapter.
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            shareActionSend.setEnabled(sendEnabled)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            avatarImage.setVisibility(previewImageVisibility)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            iconImage.setVisibility(attachmentVisibility)
            hintText.setVisibility(attachmentVisibility)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            // Runs even when the icon is hidden, because this write depends only on bit 0x20 and
            // the two rebind bits.
            iconImage.setImageResource(attachmentIconValue)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(hintText, attachmentNameValue)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(shareActionSendMessage, messageValue)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            shareActionSendMessage.setVisibility(messageVisibility)
        }
        // The input mode and the inverse text watcher are set only on a rebind, because
        // textInverseListener is a single fixed object and does not depend on the model.
        if ((dirtyFlags and 0x800L) != 0L) {
            shareActionSendMessage.setFullscreenInput(false)
            TextViewBindingAdapter.setTextWatcher(shareActionSendMessage, null, null, null, textInverseListener)
        }
        // Lets the included account binding run its own pending work after this layout's views are
        // set.
        executeBindingsOn(accountInfo)
    }

    /**
     * Passes the same owner to the include, so both bindings observe their LiveData against one
     * lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        accountInfo.setLifecycleOwner(owner)
    }

    /**
     * Pending work is reported when this binding has any dirty bit, including bit 0x1 alone, or
     * when the include has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (accountInfo.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Marks a full rebind here and in the included layout before requestRebind().
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        // The include is invalidated first so that it also has work pending when the rebind
        // request is handled.
        accountInfo.invalidateAll()
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false without touching state, and a new
     * model forces a full rebind so every LiveData is registered again against it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            viewModel = variable as ReceiveShareActionViewModel?
            invalidateAll()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Routes a change by localFieldId, the same number executeBindings() passes to updateLiveDataRegistration(). Each handler sets bit 1
     * shl localFieldId, so id 3 sets 0x8. Only fieldId 0 marks anything dirty. Other fieldIds and
     * unknown localFieldIds return false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeCurrentAccount(
                    fieldId,
                    value as ViewCurrentAccountBinding?,
                )
            }
            1 -> {
                onChangeAttachmentNameText(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            2 -> {
                onChangeIsSendEnabled(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            3 -> {
                onChangeIsLabelVisible(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            4 -> {
                onChangeIsMessageVisible(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            5 -> {
                onChangeAttachmentIconRes(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            6 -> {
                onChangeIsAttachmentVisible(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            7 -> {
                onChangeIsPreviewImageVisible(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            8 -> {
                onChangeMessage(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            9 -> {
                onChangeTitle(
                    fieldId,
                    value as MutableLiveData<*>?,
                )
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeCurrentAccount(
        fieldId: Int,
        binding: ViewCurrentAccountBinding?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                // Uses the same lock as executeBindings, so a bit set during a pass lands on
                // either the old or the new flags and is not lost.
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * This handler and those below differ only in the bit they set. fieldId 0 marks the bit and
     * returns true, and any other fieldId returns false without marking.
     */
    private fun onChangeAttachmentNameText(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeIsSendEnabled(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeIsLabelVisible(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeIsMessageVisible(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeAttachmentIconRes(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeIsAttachmentVisible(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeIsPreviewImageVisible(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeMessage(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeTitle(
        fieldId: Int,
        liveData: MutableLiveData<*>?,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
}
