/*
 * Toggles the given reaction on a chat through the view model, always passing isDeleteIfExists as
 * false.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.ReactionType

class TimelineReactionToggleHandler(
    val activity: TimelineActivity
) : (String, ReactionType) -> Unit {
    override fun invoke(chatId: String, reactionType: ReactionType) {
        activity.viewModel.toggleReaction(
            chatId = chatId,
            reactionType = reactionType,
            isDeleteIfExists = false
        )
    }
}
