/*
 * Lists one-shot timeline outcomes for the view to act on: an error message or offline notice,
 * dialogs for reaction failures and limits, and a reaction fetch failure tied to a chat.
 */
package com.pelnorel.android.feature.timeline

import com.pelnorel.android.domain.model.Chat

sealed class TimelineEffect {

    data class ShowErrorMessage(val message: String) : TimelineEffect()
    data object Offline : TimelineEffect()

    data object ShowCannotReactionDialog : TimelineEffect()
    data object ShowCannotDeleteReactionDialog : TimelineEffect()
    data object ShowTooManyReactionsDialog : TimelineEffect()
    data object ShowReactionDeniedDialog : TimelineEffect()
    data object ShowPushNotificationSettingsDialog : TimelineEffect()
    data object ShowReactionTypeDeniedDialog : TimelineEffect()

    data class ShowTooManyReactionTypesDialog(val maxReactionCount: Int) : TimelineEffect()
    /**
     * Carries both the chat and the limit, unlike the type-count dialog, which carries only the
     * limit.
     */
    data class ShowReactionLimitDialog(val chat: Chat, val maxReactionCount: Int) : TimelineEffect()
    data class ShowReactionMenuDialog(val chat: Chat) : TimelineEffect()

    data class ReactionFetchFailure(val chat: Chat) : TimelineEffect()
}
