/*
 * Carries one reaction's type and caption. toReactionType converts it to the domain ReactionType
 * and throws IllegalStateException while reactionId is null.
 */
package com.pelnorel.android.repository.datasource.chat.reaction

import com.pelnorel.android.domain.model.ReactionType

data class Reaction(
    /** Local Only */
    val reactionId: Long?,
    val type: String,
    val caption: String
) {
    fun toReactionType(): ReactionType = ReactionType(
        reactionTypeId = checkNotNull(reactionId),
        type = type,
        caption = caption
    )
}
