/*
 * Reports reaction types as fetched only when both the preset and the full reaction type lists are
 * non-empty. The full list is not requested when presets are empty.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.repository.ReactionRepository

class IsFetchedReactionTypesUseCaseImpl(private val reactionRepository: ReactionRepository) : IsFetchedReactionTypesUseCase {
    suspend fun hasFetchedReactionTypes() = reactionRepository.getPresetReactionTypes().isNotEmpty() && reactionRepository.getAllReactionTypes().isNotEmpty()
}
