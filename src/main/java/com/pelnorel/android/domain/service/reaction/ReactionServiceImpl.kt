/*
 * Answers reaction questions using the current account and the repository's reaction type lists.
 * hasAccountReacted looks up the current account id in the type's accountIds. sortByReactionOrder
 * fetches the preset list and the full list on every call and keeps only their type keys. It then
 * ranks each given type first by its position in the preset list and then by its position in the
 * full list.
 */
package com.pelnorel.android.domain.service.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ReactionRepository

class ReactionServiceImpl(
    private val accountRepository: AccountRepository,
    private val reactionRepository: ReactionRepository
) : ReactionService {

    override fun hasAccountReacted(reactionType: ReactionType): Boolean {
        // A null accountIds counts as not reacted, so the result is never null.
        return reactionType.accountIds?.contains(accountRepository.getMyId()) ?: false
    }

    override suspend fun sortByReactionOrder(reactionTypes: List<ReactionType>): List<ReactionType> {
        // Rank is the list position, and indexOf takes the first match, so a repeated type key
        // ranks by its earliest position.
        val presetReactionTypeOrders = reactionRepository.getPresetReactionTypes().map { it.type }
        val allReactionTypeOrders = reactionRepository.getAllReactionTypes().map { it.type }

        // Types missing from an order list are sorted last
        val presetOrderIndex = { reactionType: ReactionType ->
            presetReactionTypeOrders.indexOf(reactionType.type).let {
                if (it == -1) Int.MAX_VALUE else it
            }
        }

        val allOrderIndex = { reactionType: ReactionType ->
            allReactionTypeOrders.indexOf(reactionType.type).let {
                if (it == -1) Int.MAX_VALUE else it
            }
        }

        // Example: preset [b, a], full [a, b, c, d], input [d, c, a] sorts to [a, c, d]. Type a
        // has preset index 1, while c and d tie at Int.MAX_VALUE and fall back to full indexes 2
        // and 3. sortedWith is stable, so types found in neither list keep their input order.
        val comparator = compareBy(presetOrderIndex, allOrderIndex)
        return reactionTypes.sortedWith(comparator)
    }
}
