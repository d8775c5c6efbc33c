/*
 * Sealed set of two singleton UI actions, a confirm click and a dismissal, matched exhaustively
 * with when.
 */
package com.pelnorel.android.feature.timeline.reaction.onboarding.dialog

sealed class TimelineReactionOnboardingUiAction {
    data object OnClickConfirm : TimelineReactionOnboardingUiAction()
    data object OnDismiss : TimelineReactionOnboardingUiAction()
}
