/*
 * Shows a message's text in a selectable AlertDialog and acts as the text view's selection
 * action-mode callback, so each tap in the selection toolbar is tracked and handled here.
 * newInstance packs the message, user id, time and source into the arguments. onCreateDialog reads
 * them back into the userId and time fields, which onCreateActionMode and the quote action depend
 * on. A quote tap formats the selected text, hands it to the caller through setFragmentResult and
 * then dismisses.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.legacy.databinding.DialogCopyMessageBinding
import com.pelnorel.android.shard.log.MessageCopyDialogTrack
import com.pelnorel.android.tracker.generated.MessageCopyDialogTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class MessageCopyDialog : Hilt_MessageCopyDialog(), ActionMode.Callback {

    companion object {

        /**
         * Callers listen on REQUEST_KEY and read the quoted String from the result bundle under
         * RESULT_KEY.
         */
        val REQUEST_KEY: String = "MessageCopyDialog" + "KEY_REQUEST"
        val RESULT_KEY: String = "MessageCopyDialog" + "KEY_RESULT"

        /**
         * A new fragment has no arguments, so the elvis creates a fresh Bundle; source is stored
         * as its value string and read back as the tracking "source" parameter.
         */
        fun newInstance(message: String, source: MessageCopyDialogTrack.Source, userId: Long, time: Long): MessageCopyDialog {

            return MessageCopyDialog().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString("MESSAGE", message)
                    putLong("USER_ID", userId)
                    putLong("TIME", time)
                    putString("SOURCE", source.value)
                }
            }
        }
    }

    @Inject
    lateinit var messageFormatter: PelnorelMessageFormatter

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var logger: Logger

    private lateinit var binding: DialogCopyMessageBinding

    private var userId: Long = 0

    private var time: Long = 0

    /**
     * Lazy so that trackingService, which is injected after construction, is only read when the
     * tracker is first used in onCancel.
     */
    private val tracker by lazy {
        MessageCopyDialogTracker(trackingService)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val bundle = requireArguments()
        val binding = DataBindingUtil.inflate<DialogCopyMessageBinding>(layoutInflater, R.layout.dialog_copy_message, null, false)
            .apply {
                val message = bundle.getString("MESSAGE")
                messageText.run {
                    text = message
                    setTextIsSelectable(true)
                    setSelectAllOnFocus(true)
                    // Routes the selection toolbar through this fragment, so its
                    // onCreateActionMode and onActionItemClicked decide the menu and react to
                    // taps.
                    customSelectionActionModeCallback = this@MessageCopyDialog
                }
                this@MessageCopyDialog.binding = this

                // Missing keys fall back to 0, and the fields are filled before the dialog is
                // shown, so they hold the argument values by the time a selection can start an
                // action mode.
                userId = bundle.getLong("USER_ID", 0L)
                time = bundle.getLong("TIME", 0L)

                trackingService.trackEventWithValue(
                    "message_copy_dialog_show_view",
                    0L,
                    linkedMapOf("source" to bundle.getString("SOURCE", ""))
                )
            }
        return AlertDialog.Builder(activity)
            .setTitle(R.string.chat_action_copy_desc)
            .setView(binding.root)
            .setNegativeButton(R.string.button_close) { _, _ -> dismiss() }
            .create()
    }

    /**
     * Returning false reports that the menu was not changed, leaving the one built in
     * onCreateActionMode.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        try {
            val textView = binding.messageText
            // Example: with the text "hello world" and a selection from 0 to 5, selectedText is
            // "hello".
            val selectedText = textView.text.subSequence(textView.selectionStart, textView.selectionEnd).toString()

            // Only the quote action is consumed here; the other actions are left to the default handling.
            when (item?.itemId) {
                R.id.menu_message_quote -> {
                    trackingService.trackEventWithValue(
                        "message_copy_dialog_menu_tap_quote",
                        0L,
                        linkedMapOf("source" to requireArguments().getString("SOURCE", ""))
                    )

                    // The formatter is cast to its implementation to reach formatQuote, which
                    // formats the selected text with the stored userId and time.
                    val quotedText = (messageFormatter as PelnorelMessageFormatterImpl).formatQuote(userId, time, selectedText)
                    // A failure to post the result is logged instead of thrown, and the dialog is
                    // still dismissed.
                    runCatching {
                        setFragmentResult(
                            REQUEST_KEY,
                            bundleOf(
                                RESULT_KEY to quotedText
                            )
                        )
                    }.onFailure { e -> logger.e(javaClass.simpleName, e) }
                    dismiss()
                    return true
                }

                android.R.id.copy -> {
                    trackingService.trackEventWithValue(
                        "message_copy_dialog_menu_tap_copy",
                        0L,
                        linkedMapOf("source" to requireArguments().getString("SOURCE", ""))
                    )
                    // The dialog is dismissed but false is still returned below, so the text
                    // view's own copy handling runs.
                    dismiss()
                }

                android.R.id.shareText -> {
                    trackingService.trackEventWithValue(
                        "message_copy_dialog_menu_tap_share",
                        0L,
                        linkedMapOf("source" to requireArguments().getString("SOURCE", ""))
                    )
                    dismiss()
                }

                // Select-all is tracked but neither dismisses nor consumes the tap, so the default
                // handling widens the selection and the toolbar stays.
                android.R.id.selectAll -> {
                    trackingService.trackEventWithValue(
                        "message_copy_dialog_menu_tap_select_all",
                        0L,
                        linkedMapOf("source" to requireArguments().getString("SOURCE", ""))
                    )
                }
            }
            return false
        } catch (e: AbstractMethodError) {
            logger.logWithError(javaClass.simpleName, e, true)
            return false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        trackingService.trackEventWithValue(
            "message_copy_dialog_show_menu",
            0L,
            linkedMapOf("source" to requireArguments().getString("SOURCE", ""))
        )

        // Without both a non-zero user id and a non-zero time, the custom menu is not inflated, so
        // the menu keeps only what it already holds.
        if (userId != 0L && time != 0L) {
            mode?.menuInflater?.inflate(R.menu.menu_message_copy, menu)
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) = Unit

    override fun onCancel(dialog: DialogInterface) {
        // Runs only when the dialog is cancelled, for example by back or an outside tap; the
        // dismiss() calls above do not trigger it.
        tracker.cancel(requireArguments().getString("SOURCE", ""), DialogCancelType.OTHER)
    }
}
