/*
 * Contract for loading the survey, or learning the account isn't surveyed.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

interface GetUsageSurveyUseCase {
    suspend fun execute(): Result<UsageSurveyTarget>
}
