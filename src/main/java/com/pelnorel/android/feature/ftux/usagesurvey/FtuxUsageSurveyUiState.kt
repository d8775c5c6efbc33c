/*
 * Models the usage survey screen: a survey of ordered questions, each with its answer choices and
 * the key of the chosen one, plus dialog and progress flags. Every nested type is Parcelable, so
 * the whole state can be parcelled.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The usage survey screen's state. Parcelable, because the view model keeps it in its
 * SavedStateHandle.
 */
@Parcelize
data class FtuxUsageSurveyUiState(
    val viewState: ViewState,
    val ftuxUsageSurvey: FtuxUsageSurvey,
    val failureUsageSurveyDialogState: FailureUsageSurveyDialogState,
    val progressState: ProgressState,
) : Parcelable {

    /**
     * Questions not answered yet.
     */
    val remainingCount: Int
        get() = ftuxUsageSurvey.questions.count { it.selectedAnswerKey.isBlank() }

    enum class ViewState { INITIALIZED, LOADING, SURVEY }

    enum class FailureUsageSurveyDialogState { OPENED, CLOSED }

    enum class ProgressState { NONE, SENDING }

    /**
     * remainingCount counts over these questions: three questions whose selectedAnswerKey is "", "
     * " and "a1" give 2, since isBlank also treats whitespace as blank.
     */
    @Parcelize
    data class FtuxUsageSurvey(
        val estimatedTime: String,
        val questions: List<FtuxUsageSurveyQuestion>,
    ) : Parcelable

    /**
     * A blank selectedAnswerKey marks an unanswered question.
     */
    @Parcelize
    data class FtuxUsageSurveyQuestion(
        val order: Long,
        val key: String,
        val question: String,
        val questionSubMessage: String?,
        val answers: List<FtuxAnswer>,
        val selectedAnswerKey: String,
    ) : Parcelable {
        @Parcelize
        data class FtuxAnswer(
            val key: String,
            val answer: String,
        ) : Parcelable
    }
}
