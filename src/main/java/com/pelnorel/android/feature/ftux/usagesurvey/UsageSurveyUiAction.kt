/*
 * Lists the user inputs the usage survey screen sends: skipping, choosing an answer, moving on,
 * and closing the failure dialog.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

sealed class UsageSurveyUiAction {

    data object OnClickSkip : UsageSurveyUiAction()

    data class OnSelectAnswer(
        val questionKey: String,
        val answerKey: String
    ) : UsageSurveyUiAction()

    data object OnClickNext : UsageSurveyUiAction()

    data object OnClickFailureDialogDismiss : UsageSurveyUiAction()

    data object OnClickFailureDialogOkButton : UsageSurveyUiAction()
}
