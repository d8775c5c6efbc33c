package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ReactionRepository

/**
 * Every reaction type the user can pick, as the reaction repository stored them.
 */
class GetAllReactionTypesUseCaseImpl(
    private val reactionRepository: ReactionRepository
) : GetAllReactionTypesUseCase {
    override operator fun invoke(): List<ReactionType> = reactionRepository.getAllReactionTypes()
}
