/*
 * Compose content for the reaction onboarding view, which reads its state from the activity's view
 * model and sends each user action back to that view model.
 */
package com.pelnorel.android.shard.activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelnorel.android.feature.timeline.reaction.onboarding.TimelineReactionOnboardingView

internal class TimelineActivityReactionOnboardingContent(
    private val activity: TimelineActivity,
) {
    @Composable
    operator fun invoke() {
        // This collection is tied to the activity lifecycle, so state updates are collected only
        // while the lifecycle is at least started.
        val reactionOnboardingState = activity.viewModel.reactionOnboardingState.collectAsStateWithLifecycle()
        TimelineReactionOnboardingView(
            state = reactionOnboardingState,
            onAction = activity.viewModel::onTimelineReactionOnboardingAction,
        )
    }
}
