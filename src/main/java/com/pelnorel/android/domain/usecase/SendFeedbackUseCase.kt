/*
 * Declares sending a feedback text with its type and reporting success or failure as a Result.
 */
package com.pelnorel.android.domain.usecase

interface SendFeedbackUseCase {
    suspend fun execute(feedback: String, type: String): Result<Unit>
}
