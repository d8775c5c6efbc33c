/*
 * Removes a reaction by id through the view model's use case; for each emitted chat message it
 * posts the chat to the command LiveData, then turns any error code into a timeline effect.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.timeline.TimelineEffect

class UnsetReactionAction(
    private val viewModel: TimelineViewModel,
    private val reactionId: String,
) {
    suspend fun run() {
        viewModel.unsetReactionUseCase.execute(reactionId)
            .collect { chatMessage ->
                viewModel.commandLiveData.postValue(chatMessage.chat)
                when (chatMessage.errorCode) {
                    "REACTION_DENIED" -> {
                        viewModel.effectFlow.emit(TimelineEffect.ShowReactionDeniedDialog)
                        // Returning from the lambda skips the generic error below; collection goes
                        // on with the next emission.
                        return@collect
                    }
                    "CANNOT_DELETE_REACTION" -> {
                        viewModel.effectFlow.emit(TimelineEffect.ShowCannotDeleteReactionDialog)
                        return@collect
                    }
                }
                // Any other non-null code is shown as a plain error message; null emits nothing.
                chatMessage.errorCode?.let {
                    viewModel.effectFlow.emit(TimelineEffect.ShowErrorMessage(it))
                }
            }
    }
}
