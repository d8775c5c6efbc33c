/*
 * Models whether the reaction onboarding dialog is visible, as one field holding one of two
 * singleton states.
 */
package com.pelnorel.android.feature.timeline.reaction.onboarding

internal data class TimelineReactionOnboardingUiState(
    val reactionOnboardingDialogState: ReactionOnboardingDialogState,
) {
    /**
     * Sealed, so a when over Show and Hide needs no else branch.
     */
    sealed class ReactionOnboardingDialogState {
        data object Show : ReactionOnboardingDialogState()
        data object Hide : ReactionOnboardingDialogState()
    }
}
