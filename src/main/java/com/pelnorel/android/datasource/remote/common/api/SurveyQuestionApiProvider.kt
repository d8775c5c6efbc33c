/*
 * Declares FTUX survey calls: fetch a question set by a key string, then send the collected
 * answers back as an ArrayList.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyQuestionResponse

interface SurveyQuestionApiProvider {

    suspend fun getFtuxSurveyQuestion(key: String): Result<UsageSurveyQuestionResponse>

    suspend fun sendFtuxSurveyQuestion(answers: ArrayList<Answer>): Result<Unit>
}
