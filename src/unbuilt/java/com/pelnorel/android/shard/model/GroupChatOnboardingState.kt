package com.pelnorel.android.shard.model

/**
 * Whether the group chat onboarding is hidden or shown.
 */
enum class GroupChatOnboardingState {
    HIDE, SHOW
}
