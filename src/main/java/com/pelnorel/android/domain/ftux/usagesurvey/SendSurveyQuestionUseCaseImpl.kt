/*
 * Submits answers through the repository, mapping any success to Success and two known error
 * messages to a NonTarget that carries that message.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyRepositoryImpl

class SendSurveyQuestionUseCaseImpl(
    private val repository: UsageSurveyRepository
) : SendSurveyQuestionUseCase {

    override suspend fun execute(request: AnswerRequest): Result<UsageSurveySendResult> =
        (repository as UsageSurveyRepositoryImpl).sendFtuxSurveyQuestion(request).fold(
            onSuccess = { Result.success(UsageSurveySendResult.Success) },
            onFailure = { e ->
                if (listOf("INVALID_REQUEST_PARAMS", "ACCOUNT_SEGMENT_NOT_FOUND").contains(e.message)) {
                    Result.success(UsageSurveySendResult.NonTarget(e.message))
                } else {
                    Result.failure(e)
                }
            }
        )
}
