/*
 * Immutable snapshot the reaction menu draws: its reactions, the current selection (null when
 * none) and two display flags.
 */
package com.pelnorel.android.feature.timeline.reaction.menu

import com.pelnorel.android.domain.model.ReactionType

data class ReactionMenuUiState(
    val shouldHideText: Boolean,
    val reactionTypes: List<ReactionType>,
    val selectedReactionType: ReactionType?,
    val isShowAllReaction: Boolean,
)
