/*
 * Data source contract where fetching yields only the found case and sending yields Unit or an
 * error.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

import com.pelnorel.android.domain.ftux.usagesurvey.AnswerRequest

interface UsageSurveyRepository {
    suspend fun getFtuxSurveyQuestion(label: String): Result<UsageSurveyTarget.UsageSurveyFound>
    suspend fun sendFtuxSurveyQuestion(answerRequest: AnswerRequest): Result<Unit>
}
