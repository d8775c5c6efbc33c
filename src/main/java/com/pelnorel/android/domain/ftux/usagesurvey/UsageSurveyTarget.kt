/*
 * Result of loading, either the questions with an estimated time or no survey.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

sealed class UsageSurveyTarget {
    data class UsageSurveyFound(val estimatedTime: String, val questions: List<UsageSurveyQuestion>) : UsageSurveyTarget()
    data object NonTarget : UsageSurveyTarget()
}
