/*
 * Shows a dialog that collects a feedback category and a message, sends them through the view
 * model and reports the result. The AlertDialog is built in onCreateDialog, but its buttons exist
 * only once it is shown, so all wiring happens in the show listener. There, three flows in the
 * fragment's lifecycle scope follow the message text, the category spinner and the send button's
 * clicks, and together they keep the send button enabled only for a non-blank message with a
 * category past position 0. A separate coroutine reads the current plan and locale to decide
 * whether to show a support link that opens a browser and closes the dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.DialogFeedbackBinding
import com.pelnorel.android.shard.syntax.span.HighlightClickableSpan
import com.pelnorel.android.shard.viewmodel.FeedbackSendViewModel
import com.pelnorel.android.tracker.generated.SettingsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.itemSelections
import ru.ldralighieri.corbind.widget.textChanges

@AndroidEntryPoint
class FeedbackSendDialog : Hilt_FeedbackSendDialog() {

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var getCurrentPlanUseCase: GetCurrentPlanUseCase

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    private val viewModel by viewModels<FeedbackSendViewModel>()

    /**
     * Lazy, so the tracker is built from the injected service only when the first successful send
     * needs it.
     */
    private val settingsTracker by lazy {
        SettingsTracker(trackingService)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val binding = DataBindingUtil.inflate<DialogFeedbackBinding>(
                layoutInflater, R.layout.dialog_feedback, null, false)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.feedback)
        val dialog = builder
                .setView(binding.root)
                .setPositiveButton(R.string.send, null)
                .setNegativeButton(R.string.cancel, null)
                .create()
        dialog.setOnShowListener {
            // getButton returns the button only after the dialog is shown, which is why this code
            // runs inside the show listener.
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

            // A blank message always disables sending; a non-blank one enables it only when the
            // spinner is past position 0. For example, "   " maps to true and disables the button
            // whatever category is chosen.
            binding.messageEdit.textChanges()
                    .map { it.isBlank() }
                    .onEach { isBlank ->
                        if (isBlank) {
                            setSendButton(button, false)
                        } else {
                            setSendButton(button, binding.categorySpinner.selectedItemPosition != 0)
                        }
                    }
                    .catch {
                        logger.logWithError(tag = TAG, throwable = it, shouldRecord = true)
                        dismissAllowingStateLoss()
                    }
                    .launchIn(lifecycleScope)

            // Mirrors the text rule from the spinner's side, so either control changing re-checks
            // both conditions.
            binding.categorySpinner.itemSelections()
                    .onEach { position ->
                        if (position == 0) {
                            setSendButton(button, false)
                        } else {
                            setSendButton(button, !binding.messageEdit.text.toString().isBlank())
                        }
                    }
                    .catch {
                        logger.logWithError(tag = TAG, throwable = it, shouldRecord = true)
                        dismissAllowingStateLoss()
                    }
                    .launchIn(lifecycleScope)

            button.clicks()
                    .onEach {
                        // Disabling first keeps a second click from starting another send while
                        // this one is in progress.
                        setSendButton(button, false)

                        // If the spinner has no selected item, the category falls back to an error
                        // string, so sendFeedback always gets a non-null category.
                        val category = binding.categorySpinner.selectedItem?.toString()
                                ?: activity.getString(R.string.feedback_category_error)
                        val message = binding.messageEdit.text.toString().trim()
                        val response = viewModel.sendFeedback(category, message)

                        // After the send returns, the fragment may have been detached or have lost
                        // its activity; in that case no notice, tracking or dismissal is
                        // attempted.
                        if (isDetached || this@FeedbackSendDialog.activity == null) return@onEach

                        if (response.isFailure) {
                            // Let the user retry after a failed send, and tell them it failed.
                            mainHandler.post {
                                setSendButton(button, true)
                                if (!isDetached) {
                                    this@FeedbackSendDialog.activity?.showNotice(false, R.string.feedback_send_failure)
                                }
                            }
                        } else {
                            // Tracked only on success, so failed attempts are not counted.
                            settingsTracker.sendFeedback()
                            if (!isDetached) {
                                this@FeedbackSendDialog.activity?.showNotice(false, R.string.feedback_send_success)
                            }
                            dismiss()
                        }
                    }
                    .launchIn(lifecycleScope)

            setupSupportText(binding)
        }
        return dialog
    }

    private fun setSendButton(button: Button, enabled: Boolean) {
        button.isEnabled = enabled
    }

    private fun setupSupportText(binding: DialogFeedbackBinding) {
        lifecycleScope.launch {
            val plan = getCurrentPlanUseCase.getCurrentPlan()
            // The link shows only when all three hold: the plan lacks that access, the locale is
            // Japanese and the plan is not Free. For example, a Free plan in a Japanese locale
            // keeps the text hidden.
            val enabled = !plan.hasKcwAccess() && localeProvider.isJapanese && plan !is Plan.Free
            binding.dialogFeedbackSupportText.visibility = if (enabled) View.VISIBLE else View.GONE
            if (!enabled) return@launch

            val text = SpannableStringBuilder(getString(R.string.feedback_support_text))
            val linkText = getString(R.string.feedback_support_link_text)
            // Both spans cover the first occurrence of the link text inside the full support text.
            val start = text.indexOf(linkText)
            val end = start + linkText.length
            val span = object : HighlightClickableSpan() {
                override fun onClick(widget: View) {
                    val context = requireContext()
                    val url = getString(R.string.feedback_support_link_url)
                    browserLauncher.openWebBrowser(context, Uri.parse(url))
                    dismiss()
                }
            }
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.dialogFeedbackSupportText.text = text
            // Without LinkMovementMethod, taps on the clickable span would not reach its onClick.
            binding.dialogFeedbackSupportText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val TAG = "FeedbackSendDialog"

        /**
         * One handler on the main looper, shared by every instance of this dialog.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
