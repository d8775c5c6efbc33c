/*
 * Pairs one reaction type with the users who gave it.
 */
package com.pelnorel.android.domain.model

data class ReactionWithUser(
    val reactionType: ReactionType,
    val users: List<User>
)
