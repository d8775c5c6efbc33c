package com.pelnorel.android.repository.datasource.ftux.usagesurvey

interface UsageSurveyApiDataSource {
  /**
   * Same two keys as Answer, but declared as a separate type.
   */
  data class FtuxAnswer(val questionKey: String, val answerKey: String)
}
