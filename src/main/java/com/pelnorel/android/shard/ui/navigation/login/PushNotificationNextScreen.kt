package com.pelnorel.android.shard.ui.navigation.login

/**
 * The push notification screen the launch flow shows after login, or TOP when it shows none.
 */
enum class PushNotificationNextScreen {
    FTUX_PUSH_NOTIFICATION_APPEAL,
    FTUX_PUSH_NOTIFICATION_MIGRATE,
    TOP,
}
