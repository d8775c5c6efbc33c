package com.pelnorel.android.feature.developermode

/**
 * The developer-mode switches: each is true while its screen is forced to show.
 */
data class DeveloperModeState(
    val showOnboarding: Boolean,
    val showFtuxUsageSurvey: Boolean,
    val showFtuxSimpleInvitation: Boolean,
    val showMentionGuide: Boolean,
    val showReactionOnboarding: Boolean,
    val showPushNotificationAppeal: Boolean,
)
