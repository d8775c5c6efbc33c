/*
 * Two-value enum telling whether the chat onboarding is hidden or shown.
 */
package com.pelnorel.android.domain.model

enum class MyChatOnboardingState {
    HIDE, SHOW
}
