package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ReactionRepository

class GetAllReactionTypesUseCaseImpl(
    private val reactionRepository: ReactionRepository
) : GetAllReactionTypesUseCase {
    override fun invoke(): List<ReactionType> = reactionRepository.getAllReactionTypes()
}
