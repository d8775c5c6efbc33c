/*
 * Holds submitted survey answers, each pairing a question key with an answer key.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

data class AnswerRequest(
    val answers: List<Answer>
) {
    data class Answer(
        val questionKey: String,
        val answerKey: String
    )
}
