/*
 * Click events from the reaction menu: one chosen reaction, or show all reactions.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.compose

import com.pelnorel.android.domain.model.ReactionType

sealed class ReactionMenuUiAction {
    data object OnClickShowAllReaction : ReactionMenuUiAction()
    data class OnClickReaction(val reactionType: ReactionType) : ReactionMenuUiAction()
}
