/*
 * Fetches survey questions for a version and posts answers as key pairs, each call returning a
 * Result.
 */
package com.pelnorel.android.repository.datasource.ftux.usagesurvey

interface UsageSurveyApiDataSource {
  suspend fun getFtuxSurveyQuestion(version: String): Result<UsageSurveyQuestionResponse>

  suspend fun sendFtuxSurveyQuestion(answers: ArrayList<FtuxAnswer>): Result<Unit>

  data class FtuxAnswer(val questionKey: String, val answerKey: String)
}
