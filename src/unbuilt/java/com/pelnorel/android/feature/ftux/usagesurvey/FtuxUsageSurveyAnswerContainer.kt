package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun FtuxUsageSurveyAnswerContainer(
    state: MutableState<FtuxUsageSurveyUiState>,
    onAction: (UsageSurveyUiAction) -> Unit,
) {
    // Only STARTED and LOADED render anything; every other phase leaves this container empty.
    when (state.value.phase) {
        FtuxUsageSurveyPhase.STARTED -> FtuxUsageSurveyLoadingView()
        FtuxUsageSurveyPhase.LOADED -> FtuxUsageSurveyAnswerView(state, onAction)
        else -> {}
    }
}
