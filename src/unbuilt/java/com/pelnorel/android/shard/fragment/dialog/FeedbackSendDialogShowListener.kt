package com.pelnorel.android.shard.fragment.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.legacy.databinding.DialogFeedbackBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.itemSelections
import ru.ldralighieri.corbind.widget.textChanges

/**
 * [FeedbackSendDialog] で使っている [DialogInterface.OnShowListener] のクラス
 */
internal class FeedbackSendDialogShowListener(
    private val dialog: AlertDialog,
    private val binding: DialogFeedbackBinding,
    private val feedbackSendDialog: FeedbackSendDialog,
    private val targetActivity: FragmentActivity,
) : DialogInterface.OnShowListener {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onShow(di: DialogInterface?) {
        // Brings the handler factories declared on FeedbackSendDialog into scope. All three
        // collectors run in the fragment's lifecycleScope, so they stop when the fragment is
        // destroyed, not when the dialog is dismissed.
        with(FeedbackSendDialog) {
            val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

            // catch only sees errors from the steps above it and then ends the flow, so after the
            // first error, text changes are no longer observed.
            binding.messageEdit
                .textChanges()
                .map { it.toString() }
                .onEach(feedbackSendDialogMessageHandler(feedbackSendDialog, positive, binding))
                .catch(feedbackSendDialogMessageError(feedbackSendDialog))
                .launchIn(feedbackSendDialog.lifecycleScope)

            binding.categorySpinner
                .itemSelections()
                .onEach(feedbackSendDialogCategoryHandler(feedbackSendDialog, positive, binding))
                .catch(feedbackSendDialogCategoryError(feedbackSendDialog))
                .launchIn(feedbackSendDialog.lifecycleScope)

            // This flow has no catch, so an exception from the click handler reaches
            // lifecycleScope.
            positive.clicks()
                .onEach(feedbackSendDialogClickHandler(feedbackSendDialog, positive, binding, targetActivity))
                .launchIn(feedbackSendDialog.lifecycleScope)

            feedbackSendDialog.launchDialogWhenStarted(
                feedbackSendDialogSupportTextHandler(feedbackSendDialog, binding))
        }
    }
}
