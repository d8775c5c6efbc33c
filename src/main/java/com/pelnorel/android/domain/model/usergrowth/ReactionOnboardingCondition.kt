/*
 * Pairs the reaction onboarding target-user flag with its A/B test pattern string.
 */
package com.pelnorel.android.domain.model.usergrowth

data class ReactionOnboardingCondition(
    val isTargetUser: Boolean,
    val abTestPattern: String
)
