/*
 * Connects a timeline input layout to a TimelineInputView, turning taps on nine views into calls
 * on that view's action listener, popups or send logic. The constructor maps 15 view slots,
 * creates one listener per button with a fixed id, and then calls invalidateAll. The first
 * executeBindings pass attaches those listeners. Each tap then goes through onClick, which
 * switches on the id and reads inputView at that moment. dirtyFlags is shared state guarded by
 * synchronized(this). Only its 0x02 bit makes executeBindings do any work.
 */
package com.pelnorel.android.shard.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.generated.callback.OnClickListener
import com.pelnorel.android.shard.receiver.isOffline
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.view.CwEditText
import com.pelnorel.android.shard.view.TimelineInputView
import jp.ecstudio.chatworkandroid.R

class CwViewTimelineInputBindingImpl : CwViewTimelineInputBinding, OnClickListener.Listener {
    /**
     * Bit 0x01 marks a new inputView and 0x02 a full refresh. Starting at -1 sets every bit until
     * invalidateAll narrows it to 0x02.
     */
    var dirtyFlags: Long = -1
    /**
     * Each listener wraps this binding with its own id. They are built once in the constructor and
     * reused on every full refresh, so no refresh swaps a listener out.
     */
    val extraMenuClickListener: OnClickListener
    val attachClickListener: OnClickListener
    val stickerClickListener: OnClickListener
    val emojiClickListener: OnClickListener
    val sendClickListener: OnClickListener
    val voiceClickListener: OnClickListener
    val menuClickListener: OnClickListener
    val sendIconClickListener: OnClickListener
    val formatClickListener: OnClickListener

    /**
     * Slots 11 to 14 come from sViewsWithIds, and null means the layout has no included layouts.
     * The remaining slots 0 to 10 are the views tagged for binding.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(
        bindingComponent,
        root,
        15,
        null,
        sViewsWithIds
    ))

    /**
     * The arguments follow the order of super's parameters, not the slot numbers: slot 6 is passed
     * first and slot 0 fifth. A view whose type differs from its cast fails here with a
     * ClassCastException.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[6] as ImageView,
        bindings[10] as CwEditText,
        bindings[13] as View,
        bindings[14] as TextView,
        bindings[0] as LinearLayout,
        bindings[12] as FrameLayout,
        bindings[5] as ImageView,
        bindings[1] as ImageView,
        bindings[4] as ImageView,
        bindings[2] as ImageView,
        bindings[8] as ImageView,
        bindings[9] as ImageView,
        bindings[7] as ImageView,
        bindings[3] as ImageView,
        bindings[11] as View
    ) {
        // Clears the tags that mapBindings used to locate these views.
        this.attachButton.setTag(null)
        this.editText.setTag(null)
        this.rootLayout.setTag(null)
        this.menu.setTag(null)
        this.formatButton.setTag(null)
        this.stickerButton.setTag(null)
        this.emojiButton.setTag(null)
        this.extraMenuButton.setTag(null)
        this.submitButton.setTag(null)
        this.voiceButton.setTag(null)
        this.sendIconButton.setTag(null)
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this)
        // Each id passed here picks the matching branch in onClick: 1 format, 2 emoji, 3 send
        // icon, 4 sticker, 5 menu, 6 attach, 7 voice, 8 extra menu, 9 send.
        extraMenuClickListener = OnClickListener(this, 8)
        attachClickListener = OnClickListener(this, 6)
        stickerClickListener = OnClickListener(this, 4)
        emojiClickListener = OnClickListener(this, 2)
        sendClickListener = OnClickListener(this, 9)
        voiceClickListener = OnClickListener(this, 7)
        menuClickListener = OnClickListener(this, 5)
        sendIconClickListener = OnClickListener(this, 3)
        formatClickListener = OnClickListener(this, 1)
        // Runs last, after every listener field is assigned, because the pass it schedules
        // attaches those fields to the views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x01 is dropped. executeBindings never
            // tests 0x01, so nothing is lost.
            dirtyFlags = 0x02L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including 0x01 on its own, even though such a pass changes no
     * view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 21 is inputView. Any other id returns false.
        if (21 == variableId) {
            // A non-null value of another type throws a ClassCastException from this cast.
            setInputView(variable as TimelineInputView?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInputView(InputView: TimelineInputView?) {
        this.inputView = InputView
        synchronized(this) {
            // executeBindings does not test this bit, so the rebind it requests only clears the
            // flag.
            dirtyFlags = dirtyFlags or 0x01L
        }
        // Notifies observers of the binding that property 21 changed.
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. Bits set while binding runs
            // are handled in the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Listeners are attached only on a full refresh. A later setInputView needs no rewiring,
        // because onClick reads inputView when the click happens.
        if ((dirtyFlags and 0x02L) != 0L) {
            this.attachButton.setOnClickListener(this.attachClickListener)
            // Applied once per full refresh, together with the listener wiring.
            this.editText.setFullscreenInput(false)
            this.menu.setOnClickListener(this.menuClickListener)
            this.formatButton.setOnClickListener(this.formatClickListener)
            this.stickerButton.setOnClickListener(this.stickerClickListener)
            this.emojiButton.setOnClickListener(this.emojiClickListener)
            this.extraMenuButton.setOnClickListener(this.extraMenuClickListener)
            this.submitButton.setOnClickListener(this.sendClickListener)
            this.voiceButton.setOnClickListener(this.voiceClickListener)
            this.sendIconButton.setOnClickListener(this.sendIconClickListener)
        }
    }

    override fun onClick(methodId: Int) {
        // Read at click time. With no input view set, every click is ignored.
        val InputView = inputView
        // An id outside 1 to 9 matches no branch and does nothing.
        when (methodId) {
            1 -> {
                InputView?.actionListener?.onFormatClick()
                return
            }
            2 -> {
                InputView?.actionListener?.onEmojiClick()
                return
            }
            3 -> {
                InputView?.actionListener?.onSendIconClick()
                return
            }
            4 -> {
                InputView?.actionListener?.onStickerClick()
                return
            }
            5 -> {
                // Ids 5 and 8 open popups on the input view instead of calling the action
                // listener. A null popup is skipped.
                InputView?.menuPopup?.show()
                return
            }
            6 -> {
                InputView?.actionListener?.onAttachClick()
                return
            }
            7 -> {
                InputView?.actionListener?.onVoiceClick()
                return
            }
            8 -> {
                InputView?.extraMenuPopup?.show()
                return
            }
            9 -> {
                // With no input view, a send tap does nothing.
                if (InputView != null) {
                    // When offline, a toast is shown and nothing is sent.
                    if (isOffline()) {
                        val context = InputView.context
                        try {
                            // Posting to the main looper lets the toast be shown even if this runs
                            // off the main thread. A failure to post is only logged, and the click
                            // still ends here.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, R.string.connection_offline, Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Throwable) {
                            LogUtils.error(e, null)
                        }
                        return
                    }
                    // A message that is empty or only whitespace is not sent, and a toast is shown
                    // instead.
                    if (InputView.message.isBlank()) {
                        val context = InputView.context
                        try {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, R.string.input_empty, Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Throwable) {
                            LogUtils.error(e, null)
                        }
                        return
                    }
                    // This is reached only when online and the message has at least one
                    // non-whitespace character. For example, " hi " is sent as is, untrimmed,
                    // while "   " stops at the check above.
                    InputView.actionListener.sendMessage(InputView.message)
                }
                return
            }
        }
    }

    companion object {
        /**
         * Slots 11 to 14 follow the bound views 0 to 10. The companion init fills this map before
         * any constructor passes it to mapBindings.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.timeline_input_top_border, 11)
            sViewsWithIds.put(R.id.timeline_input_progress, 12)
            sViewsWithIds.put(R.id.timeline_input_edit_text_border, 13)
            sViewsWithIds.put(R.id.timeline_input_info_message, 14)
        }
    }
}
