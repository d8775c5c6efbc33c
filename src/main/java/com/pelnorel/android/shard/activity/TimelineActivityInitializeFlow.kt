/*
 * Turns each timeline effect from the view model into UI: a reaction menu dialog fragment, alert
 * dialogs for reaction limits, refusals and failures, a dialog that links to the app's
 * notification settings, an offline notice or a toast. Two reaction cases, the limit alert and the
 * fetch failure, first send a tracking event keyed by the room id with the message id and author
 * id. Every dialog is built and shown directly from the collecting coroutine. Each call to
 * initializeFlow launches another collector in lifecycleScope.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.timeline.TimelineEffect
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collected in lifecycleScope, so collection stops with the activity; effects not matched below
 * fall to the empty else and are ignored.
 */
internal fun TimelineActivity.initializeFlow() {
    // lifecycleScope runs on the main dispatcher, so each branch can touch views and show dialogs
    // directly. Effects are handled one at a time, in the order they are emitted.
    viewModel.effect
        .onEach { effect ->
            when (effect) {
                is TimelineEffect.ShowReactionMenuDialog -> supportFragmentManager.notExists(
                    "ReactionMenuDialog",
                    TimelineReactionMenuLauncher(this, effect.chat)
                )
                is TimelineEffect.ShowReactionLimitDialog -> {
                    // The event is tracked before the dialog is built, so it is recorded whether
                    // or not the user taps OK.
                    val chat = effect.chat
                    // The tracker is read when the effect arrives. The cast of its trackingService
                    // to TDTrackingService throws ClassCastException for any other type, and that
                    // ends the collection.
                    val tracker = reactionTracker.value
                    // The linked map keeps insertion order: message_id, message_author_id,
                    // reaction_count.
                    val params = linkedMapOf<String, Any>("message_id" to chat.messageId)
                    // The author id comes from chat.accountId, the account that wrote the message,
                    // not the current user.
                    params["message_author_id"] = chat.accountId
                    // The count sent is the size of getReactions(true) at the moment the limit is
                    // hit.
                    params["reaction_count"] = chat.getReactions(true).size
                    (tracker.trackingService as TDTrackingService)
                        .trackEventWithValue("timeline_message_action_reaction_show_over_limit_alert", viewModel.roomId, params)
                    // With a limit of 1 the second argument is 0, and with a limit of 0 it would
                    // be -1. Nothing here guards the lower end.
                    val maxReactionCount = effect.maxReactionCount
                    // The message takes the limit and one less, e.g. a limit of 10 gives arguments
                    // 10 and 9.
                    val message = getString(R.string.reaction_limit_dialog_message, maxReactionCount, maxReactionCount - 1)
                    // No cancel listener is set, so back or an outside touch dismisses the dialog
                    // the same way OK does.
                    AlertDialog.Builder(this)
                        .setTitle(R.string.reaction_limit_dialog_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                // This branch has no is check, so this effect is a single object matched by
                // equality. The same holds for the other branches without is.
                TimelineEffect.ShowReactionTypeDeniedDialog -> AlertDialog.Builder(this)
                    .setMessage(R.string.reaction_type_denied)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                is TimelineEffect.ShowTooManyReactionTypesDialog -> {
                    // Unlike the too-many-reactions dialog, this message formats the limit into
                    // its text.
                    val message = getString(R.string.reaction_types_limit_message, effect.maxReactionCount)
                    // This dialog has only a message and an OK button, with no title.
                    AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                is TimelineEffect.ShowTooManyReactionsDialog -> AlertDialog.Builder(this)
                    .setMessage(R.string.reaction_count_limit_message)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                // The permission refusal and the type refusal share the OK-only layout and differ
                // only in their message string.
                TimelineEffect.ShowReactionDeniedDialog -> AlertDialog.Builder(this)
                    .setMessage(R.string.reaction_permission_denied)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                is TimelineEffect.ShowCannotReactionDialog -> AlertDialog.Builder(this)
                    .setMessage(R.string.reaction_add_failed)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                // This is the removal counterpart of the add-failure dialog above, with its own
                // message string.
                TimelineEffect.ShowCannotDeleteReactionDialog -> AlertDialog.Builder(this)
                    .setMessage(R.string.reaction_remove_failed)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                // The positive button opens the system notification settings for this app's
                // package; cancel and back only dismiss.
                TimelineEffect.ShowPushNotificationSettingsDialog -> AlertDialog.Builder(this)
                    .setTitle(R.string.push_notification_settings_dialog_title)
                    .setMessage(R.string.push_notification_settings_dialog_message)
                    .setPositiveButton(R.string.push_notification_settings_dialog_positive_button) { _, _ ->
                        startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        )
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setOnCancelListener { dialog -> dialog.dismiss() }
                    .show()
                is TimelineEffect.ReactionFetchFailure -> {
                    // Only the chat is read from this effect. The dialog text is fixed and does
                    // not depend on the error.
                    val chat = effect.chat
                    // The same tracker cast as in the limit case applies here, with the same
                    // ClassCastException if the type differs.
                    val tracker = reactionTracker.value
                    // Same parameters as the limit event, without reaction_count.
                    val params = LinkedHashMap<String, Any>()
                    // The keys match the limit event's, so both events can be joined on message_id
                    // and message_author_id.
                    params["message_id"] = chat.messageId
                    params["message_author_id"] = chat.accountId
                    (tracker.trackingService as TDTrackingService)
                        .trackEventWithValue("timeline_show_reaction_info_fetch_failed_from_message_action", viewModel.roomId, params)
                    // The dialog is shown only after the tracking call returns. A failure in
                    // tracking would skip it.
                    AlertDialog.Builder(this)
                        .setTitle(R.string.reaction_fetch_failure_title)
                        .setMessage(R.string.reaction_fetch_failure_message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                is TimelineEffect.Offline -> showNotice(false, R.string.connection_offline)
                is TimelineEffect.ShowErrorMessage -> showToast(effect.message, false)
                else -> {
                }
            }
        }
        .launchIn(lifecycleScope)
}
