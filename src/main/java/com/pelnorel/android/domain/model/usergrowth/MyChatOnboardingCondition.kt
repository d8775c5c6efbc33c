/*
 * Pairs the onboarding target-user flag with whether a welcome message is shown.
 */
package com.pelnorel.android.domain.model.usergrowth

data class MyChatOnboardingCondition(
    val isTargetUser: Boolean,
    val showsWelcomeMessage: Boolean
)
