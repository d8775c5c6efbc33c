/*
 * Sends feedback by handing type and message unchanged to the feedback repository and returning
 * its Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.FeedbackRepository

class SendFeedbackUseCaseImpl(
    private val feedbackRepository: FeedbackRepository
) : SendFeedbackUseCase {

    override suspend fun execute(type: String, message: String): Result<Unit> =
        feedbackRepository.sendFeedback(type, message)
}
