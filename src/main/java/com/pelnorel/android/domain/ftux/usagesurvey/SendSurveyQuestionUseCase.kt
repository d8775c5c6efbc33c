/*
 * Contract for submitting answers, reporting success, non-target, or failure.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

interface SendSurveyQuestionUseCase {
    suspend fun execute(request: AnswerRequest): Result<UsageSurveySendResult>
}
