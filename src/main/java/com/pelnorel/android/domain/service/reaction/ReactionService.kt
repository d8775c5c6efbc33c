/*
 * Declares two reaction operations: checking whether the current account has reacted to a type,
 * and sorting reaction types.
 */
package com.pelnorel.android.domain.service.reaction

import com.pelnorel.android.domain.model.ReactionType

interface ReactionService {
    fun hasAccountReacted(reactionType: ReactionType): Boolean
    suspend fun sortByReactionOrder(reactionTypes: List<ReactionType>): List<ReactionType>
}
