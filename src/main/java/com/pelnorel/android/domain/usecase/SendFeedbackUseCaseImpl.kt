/*
 * Passes the feedback and type straight to the repository's save and returns its Result unchanged,
 * with no checks or mapping.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.FeedbackRepository
import javax.inject.Inject

class SendFeedbackUseCaseImpl @Inject constructor(
    private val feedbackRepository: FeedbackRepository
) : SendFeedbackUseCase {
    override suspend fun execute(feedback: String, type: String) =
        feedbackRepository.save(feedback, type)
}
