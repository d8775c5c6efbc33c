/*
 * Sends a reaction through the set-reaction use case. For each response the flow emits, it posts
 * the returned chat to the command LiveData and maps any error code to a timeline effect.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.timeline.TimelineEffect

internal suspend fun TimelineViewModel.setReaction(
    chatId: String,
    reactionType: ReactionType
) {
    // collect suspends until the use case's flow completes, so the caller waits through every
    // response.
    setReactionUseCase.execute(chatId, reactionType).collect { trackResponse ->
        commandLiveData.postValue(trackResponse.chat)

        // A null error code emits no effect. Each known code picks its own dialog, and any other
        // code is shown as a plain error message that carries the code itself.
        trackResponse.errorCode?.let {
            when (it) {
                "CANNOT_REACTION" -> effectFlow.emit(TimelineEffect.ShowCannotReactionDialog)
                "REACTION_DENIED" -> effectFlow.emit(TimelineEffect.ShowReactionDeniedDialog)
                "TOO_MANY_REACTION_TYPES" -> {
                    // The dialog shows the max_reaction_types limit the reaction repository stored in
                    // the app's preferences, or 0 when nothing has been stored.
                    val maxReactionTypes = preferences.getInt("max_reaction_types", 0)
                    effectFlow.emit(TimelineEffect.ShowTooManyReactionTypesDialog(maxReactionTypes))
                }
                "TOO_MANY_REACTIONS" -> effectFlow.emit(TimelineEffect.ShowTooManyReactionsDialog)
                "REACTION_TYPE_DENIED" -> effectFlow.emit(TimelineEffect.ShowReactionTypeDeniedDialog)

// その他エラーメッセージ
                else -> effectFlow.emit(
                    TimelineEffect.ShowErrorMessage(it)
                )
            }
        }
    }
}
