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
    @Serializable
    data class SurveyQuestionResponse(
        @SerialName("order")
        val order: Long,
        @SerialName("key")
        val questionKey: String,
        @SerialName("label")
        val questionLabel: String,
        @SerialName("description")
        val questionDescription: String,
        @SerialName("answer_options")
        val answerOptions: List<AnswerOptionResponse>,
    ) {
        @Serializable
        data class AnswerOptionResponse(
            @SerialName("key")
            val answerKey: String,
            @SerialName("label")
            val answerLabel: String,
            @SerialName("order")
            val order: Long,
        )
    }

    fun toUsageSurvey(): UsageSurveyTarget.UsageSurveyFound {
        // Questions and their answers are sorted by order; sortedBy is stable, so equal orders
        // keep their response order.
        return UsageSurveyTarget.UsageSurveyFound(
            estimatedTime = requiredTime,
            questions = this.questions.sortedBy { it.order }.map {
                UsageSurveyQuestion(
                    order = it.order,
                    key = it.questionKey,
                    question = it.questionLabel,
                    // 空文字または空白のみの場合は「null」として扱う
                    questionSubMessage = it.questionDescription.takeUnless { it.isBlank() },
                    answers = it.answerOptions.sortedBy { it.order }.map {
                        // Answer keeps no order field, so list position carries the sorted order;
                        // content takes the answer key, not the label.
                        UsageSurveyQuestion.Answer(
                            content = it.answerKey,
                            label = it.answerLabel,
                        )
                    },
                )
            },
        )
    }
}
