/*
 * Whether the group chat onboarding is hidden or shown.
 */
package com.pelnorel.android.domain.model

enum class GroupChatOnboardingState {
    HIDE, SHOW
}
