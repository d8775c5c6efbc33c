/*
 * Caches whether the user is targeted and which A/B test pattern string applies.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class ReactionOnboardingConditionCache(
        val isTargetUser: Boolean,
        val abTestPattern: String
)
