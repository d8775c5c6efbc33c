/*
 * Loads the survey from the repository and turns three known error messages into a NonTarget
 * success, so callers treat those cases as no survey rather than a failure.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyRepositoryImpl

class GetUsageSurveyUseCaseImpl(
    private val repository: UsageSurveyRepository
) : GetUsageSurveyUseCase {

    override suspend fun execute(): Result<UsageSurveyTarget> =
        (repository as UsageSurveyRepositoryImpl).getFtuxSurveyQuestion("ja").fold(
            onSuccess = { Result.success(it) },
            onFailure = { e ->
                // These API errors mean the account simply isn't surveyed, not a failure
                val needReturnSuccess = listOf("INVALID_REQUEST_PARAMS", "ACCOUNT_SEGMENT_NOT_FOUND", "ALREADY_ANSWERED")
                if (needReturnSuccess.contains(e.message)) {
                    Result.success(UsageSurveyTarget.NonTarget)
                } else {
                    Result.failure(e)
                }
            }
        )
}
