/*
 * Converts a decoded usage-survey payload into the domain UsageSurveyFound result.
 * kotlinx.serialization decodes the nested question and answer-option classes. toUsageSurvey then
 * sorts questions and each question's options by their order fields before building domain
 * objects, so domain lists follow the server's order values rather than array position.
 */
package com.pelnorel.android.repository.datasource.ftux.usagesurvey

import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveyQuestion
import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveyTarget
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsageSurveyQuestionResponse(
    @SerialName("questions")
    val questions: List<SurveyQuestionResponse>,
    @Required
    @SerialName("required_time")
    val requiredTime: String = "1分程度",
) {
    /**
     * _id holds the server's order value; it sorts questions and becomes the domain order.
     */
    @Serializable
    data class SurveyQuestionResponse(
        @SerialName("order")
        val _id: Long,
        @SerialName("key")
        val key: String,
        @SerialName("label")
        val question: String,
        @SerialName("description")
        val note: String,
        @SerialName("answer_options")
        val answerOptions: List<AnswerOptionResponse>,
    ) {
        @Serializable
        data class AnswerOptionResponse(
            @SerialName("key")
            val key: String,
            @SerialName("label")
            val answer: String,
            @SerialName("order")
            val orderNo: Long,
        )
    }

    fun toUsageSurvey(): UsageSurveyTarget.UsageSurveyFound {
        // sortedBy is stable, so questions sharing an order value keep their payload sequence:
        // orders 2, 1, 2 become 1, 2, 2.
        return UsageSurveyTarget.UsageSurveyFound(
            estimatedTime = requiredTime,
            questions = this.questions.sortedBy { it._id }.map {
                UsageSurveyQuestion(
                    order = it._id,
                    key = it.key,
                    question = it.question,
                    // 空文字または空白のみの場合は「null」として扱う
                    questionSubMessage = it.note.takeUnless { it.isBlank() },
                    answers = it.answerOptions.sortedBy { it.orderNo }.map {
                        // Answer keeps no order field, so list position carries the sorted order.
                        UsageSurveyQuestion.Answer(
                            key = it.key,
                            answer = it.answer,
                        )
                    },
                )
            },
        )
    }
}
