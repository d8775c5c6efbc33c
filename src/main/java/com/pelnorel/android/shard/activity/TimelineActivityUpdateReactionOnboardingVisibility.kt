/*
 * Shows the second compose view only while the reaction onboarding dialog state is Show, and hides
 * it for every other state.
 */
package com.pelnorel.android.shard.activity

import androidx.core.view.isVisible
import com.pelnorel.android.feature.timeline.reaction.onboarding.TimelineReactionOnboardingUiState

internal suspend fun TimelineActivity.updateReactionOnboardingVisibility(uiState: TimelineReactionOnboardingUiState) {
    binding.secondComposeView.isVisible = uiState.reactionOnboardingDialogState is TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Show
}
