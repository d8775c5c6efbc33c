/*
 * A survey question with display text, an optional sub-message and its selectable answers, each
 * identified by a key.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

data class UsageSurveyQuestion(
    val order: Long,
    val key: String,
    val question: String,
    val questionSubMessage: String?,
    val answers: List<Answer>
) {
    data class Answer(
        val key: String,
        val answer: String
    )
}
