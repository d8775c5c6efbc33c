/*
 * Wires the timeline input bar's buttons to a TimelineInputView; no data is observed, so the
 * binding's only work is attaching click listeners. init builds nine OnClickListener objects, each
 * tagged with a source id, then calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * executeBindings then attaches each listener to its view. A click comes back through onItemClick,
 * which uses the bound inputView to forward a TimelineInputUiAction to the TimelineActivity, show
 * a popup menu, or close edit mode. Until setVariable supplies an inputView, clicks do nothing.
 */
package com.pelnorel.android.shard.legacy.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.legacy.BR
import com.pelnorel.android.shard.legacy.generated.callback.OnClickListener
import com.pelnorel.android.shard.view.CwEditText
import com.pelnorel.android.shard.view.TimelineInputView
import jp.ecstudio.chatworkandroid.R

/**
 * Slots 11 to 15 come from VIEW_ID_MAP. The other slots are views found through their binding
 * tags, and all 16 slots are filled by mapBindings in the constructor below.
 */
class CwViewTimelineInputBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>,
) : CwViewTimelineInputBinding(
    null,
    view,
    bindings[6] as ImageView,
    bindings[10] as CwEditText,
    bindings[14] as View,
    bindings[15] as TextView,
    bindings[0] as LinearLayout,
    bindings[13] as FrameLayout,
    bindings[5] as ImageView,
    bindings[1] as ImageView,
    bindings[4] as ImageView,
    bindings[2] as ImageView,
    bindings[8] as ImageView,
    bindings[9] as ImageView,
    bindings[7] as ImageView,
    bindings[3] as ImageView,
    bindings[11] as View,
    bindings[12] as TextView,
),
    OnClickListener.Listener {
    /**
     * Passes null for included layouts, because this layout includes none. 16 is one more than the
     * highest slot, 15.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, VIEW_ID_MAP))

    /**
     * Maps view ids to slots for the views that are found by id rather than by binding tag.
     */
    companion object {
        private val VIEW_ID_MAP =
            SparseIntArray().apply {
                put(R.id.timeline_input_top_border, 11)
                put(R.id.timeline_input_warning, 12)
                put(R.id.timeline_input_progress, 13)
                put(R.id.timeline_input_edit_text_border, 14)
                put(R.id.timeline_input_info_message, 15)
            }
    }

    /**
     * invalidateAll() in init replaces this with 0x2.
     */
    var dirtyFlags = -1L

    /**
     * Each listener is created once in init and reused on every rebind. Its source id, not the
     * field name, decides which action runs.
     */
    val menu2ClickListener: OnClickListener
    val closeEditClickListener: OnClickListener
    val liveClickListener: OnClickListener
    val mentionClickListener: OnClickListener
    val sendClickListener: OnClickListener
    val taskClickListener: OnClickListener
    val menu1ClickListener: OnClickListener
    val uploadClickListener: OnClickListener
    val emojiClickListener: OnClickListener

    /**
     * Clears the binding tags left on each tagged view once mapping is done.
     */
    init {
        timelineInputCloseEdit.tag = null
        timelineInputEditText.tag = null
        toolbarLayout.tag = null
        timelineInputSelectCamera.tag = null
        iconFile.tag = null
        timelineInputSelectLive.tag = null
        iconAttach.tag = null
        timelineInputSelectOther.tag = null
        iconQuote.tag = null
        timelineInputSelectTask.tag = null
        timelineInputSelectUpload.tag = null
        setRootTag(view)
        // The number given to each listener is the sourceId matched in onItemClick, so
        // the two must stay in step. For example, 9 is send and 1 is emoji.
        menu2ClickListener = OnClickListener(this, 8)
        closeEditClickListener = OnClickListener(this, 6)
        liveClickListener = OnClickListener(this, 4)
        mentionClickListener = OnClickListener(this, 2)
        sendClickListener = OnClickListener(this, 9)
        taskClickListener = OnClickListener(this, 7)
        menu1ClickListener = OnClickListener(this, 5)
        uploadClickListener = OnClickListener(this, 3)
        emojiClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    // Dispatches a click by the source id given to each OnClickListener.
    override fun onItemClick(sourceId: Int) {
        // Each branch reads inputView at click time, so a click before setVariable, or after
        // inputView is set to null, is ignored. An unknown id falls through to the empty else.
        when (sourceId) {
            1 -> {
                // The cast assumes the input view's activity is a TimelineActivity; any other host
                // makes the cast throw ClassCastException.
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickEmoji)
                }
            }
            2 -> {
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickMention)
                }
            }
            3 -> {
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickUpload)
                }
            }
            4 -> {
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickLive)
                }
            }
            5 -> {
                val view = inputView
                if (view != null) {
                    // Shows the popup menu unless it is already showing; a menu without an anchor
                    // throws IllegalStateException.
                    view.cameraMenu.show()
                }
            }
            6 -> {
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).closeEditMode()
                }
            }
            7 -> {
                val view = inputView
                if (view != null) {
                    (view.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickTask)
                }
            }
            8 -> {
                val view = inputView
                if (view != null) {
                    // Shows the popup menu unless it is already showing; a menu without an anchor
                    // throws IllegalStateException.
                    view.otherMenu.show()
                }
            }
            9 -> {
                val view = inputView
                if (view != null) {
                    // The network check comes first, so a blank message sent while offline shows
                    // the offline notice, not the empty-input notice.
                    if (!(view.networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable) {
                        val context: Context = view.context
                        context.showNotice(false, R.string.connection_offline)
                    } else if (view.message.isBlank()) {
                        val context: Context = view.context
                        context.showNotice(false, R.string.input_empty)
                    } else {
                        (view.activity as TimelineActivity).dispatchInputAction(
                            TimelineInputUiAction.OnClickSendMessage(view.message),
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only bit 0x2, set by invalidateAll(), does anything here. Listeners are attached and input is set up
     * once per full rebind.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // With no observed fields, a rebind is the only case here, so every listener is attached
        // again on each pass that follows invalidateAll.
        if ((dirtyFlags and 0x2L) != 0L) {
            timelineInputCloseEdit.setOnClickListener(closeEditClickListener)
            timelineInputEditText.setFullscreenInput(false)
            timelineInputSelectCamera.setOnClickListener(menu1ClickListener)
            // iconFile triggers the emoji action (id 1), iconAttach the mention action (2), and
            // iconQuote further down triggers sending (9).
            iconFile.setOnClickListener(emojiClickListener)
            timelineInputSelectLive.setOnClickListener(liveClickListener)
            iconAttach.setOnClickListener(mentionClickListener)
            timelineInputSelectOther.setOnClickListener(menu2ClickListener)
            iconQuote.setOnClickListener(sendClickListener)
            timelineInputSelectTask.setOnClickListener(taskClickListener)
            timelineInputSelectUpload.setOnClickListener(uploadClickListener)
        }
    }

    /**
     * Any nonzero value counts as pending, including the initial -1 before init runs
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags, which is harmless here because 0x2 is the only
            // bit this binding ever reads.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.inputView is accepted, and any other id returns false. Setting it triggers a rebind,
     * although the listeners do not depend on inputView and only read it when a click happens.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.inputView == variableId) {
            inputView = variable as TimelineInputView?
            invalidateAll()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No LiveData or observable fields are registered, so every change report is rejected.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}
