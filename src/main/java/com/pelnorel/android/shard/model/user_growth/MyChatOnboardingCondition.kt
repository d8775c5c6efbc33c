/*
 * Two onboarding flags, each false when the response leaves it out.
 */
package com.pelnorel.android.shard.model.user_growth

data class MyChatOnboardingCondition(val isTargetUser: Boolean, val showsWelcomeMessage: Boolean)
