/*
 * Defines the events the all-reactions grid sends, each tap carrying the chosen reaction type.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all.compose

import com.pelnorel.android.domain.model.ReactionType

sealed class AllReactionMenuUiAction {
    data class OnClickReaction(val reactionType: ReactionType) : AllReactionMenuUiAction()
}
