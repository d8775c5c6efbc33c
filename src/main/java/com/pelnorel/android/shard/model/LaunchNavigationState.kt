package com.pelnorel.android.shard.model

/**
 * The step of the launch flow that MainViewModel has reached; kept in its SavedStateHandle, so a
 * recreated launcher resumes where it was.
 */
enum class LaunchNavigationState {
    APP_LAUNCH,
    PRIVACY_POLICY_COMPLETE,
    PUSH_NOTIFICATION_COMPLETE,
    FTUX_COMPLETE,
}
