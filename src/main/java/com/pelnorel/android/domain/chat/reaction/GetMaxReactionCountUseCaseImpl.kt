/*
 * Exposes a reaction repository within its module but declares no operations of its own.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.repository.ReactionRepository

class GetMaxReactionCountUseCaseImpl(
    internal val reactionRepository: ReactionRepository
) : GetMaxReactionCountUseCase
