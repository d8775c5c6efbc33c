package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun FtuxUsageSurveyAnswerContainer(
    state: State<FtuxUsageSurveyUiState>,
    onAction: (UsageSurveyUiAction) -> Unit,
) {
    // Only LOADING and SURVEY render anything; every other state leaves this container empty.
    when (state.value.viewState) {
        FtuxUsageSurveyUiState.ViewState.LOADING -> FtuxUsageSurveyLoadingView()
        FtuxUsageSurveyUiState.ViewState.SURVEY -> FtuxUsageSurveyAnswerView(state, onAction)
        else -> {}
    }
}
