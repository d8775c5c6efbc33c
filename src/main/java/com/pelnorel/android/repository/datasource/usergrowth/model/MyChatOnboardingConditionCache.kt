/*
 * Caches two flags: whether the user is targeted and whether a welcome message shows.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class MyChatOnboardingConditionCache(
        val isTargetUser: Boolean,
        val showsWelcomeMessage: Boolean
)
