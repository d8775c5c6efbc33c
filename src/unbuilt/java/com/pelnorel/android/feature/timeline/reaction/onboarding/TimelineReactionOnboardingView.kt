package com.pelnorel.android.feature.timeline.reaction.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelnorel.android.feature.timeline.reaction.onboarding.dialog.TimelineReactionOnboardingDialog

@Composable
internal fun TimelineReactionOnboardingView(
    state: MutableState<TimelineReactionOnboardingUiState>,
    onAction: (TimelineReactionOnboardingUiAction?) -> Unit,
) {
    // Reading state.value here makes Compose recompose on change; switching to Hide emits nothing,
    // so the dialog leaves composition.
    when (state.value.reactionOnboardingDialogState) {
        TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Show -> {
            TimelineReactionOnboardingDialog(onAction)
        }

        TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Hide -> {
            /* do nothing */
        }
    }
}
