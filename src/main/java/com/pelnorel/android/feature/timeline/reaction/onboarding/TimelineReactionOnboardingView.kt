/*
 * Draws the reaction onboarding dialog only while the state holds Show, and passes the caller's
 * action handler straight to that dialog.
 */
package com.pelnorel.android.feature.timeline.reaction.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelnorel.android.feature.timeline.reaction.onboarding.dialog.TimelineReactionOnboardingDialog
import com.pelnorel.android.feature.timeline.reaction.onboarding.dialog.TimelineReactionOnboardingUiAction

@Composable
internal fun TimelineReactionOnboardingView(
    state: State<TimelineReactionOnboardingUiState>,
    onAction: (TimelineReactionOnboardingUiAction) -> Unit,
) {
    // Reading state.value inside composition lets this view recompose when the state changes, and
    // the when covers both sealed cases.
    when (state.value.reactionOnboardingDialogState) {
        TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Show -> {
            TimelineReactionOnboardingDialog(onAction)
        }

        // Hide draws nothing, so the dialog leaves the screen once the state switches here.
        TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Hide -> {
            /* do nothing */
        }
    }
}
