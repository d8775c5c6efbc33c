/*
 * Holds the listed reaction types and the selected one, null when none.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all

import com.pelnorel.android.domain.model.ReactionType

data class AllReactionMenuUiState (
  val reactionTypes: List<ReactionType>,
  val selectedReactionType: ReactionType? = null
)
