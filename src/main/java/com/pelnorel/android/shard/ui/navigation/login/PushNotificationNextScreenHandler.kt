package com.pelnorel.android.shard.ui.navigation.login

/**
 * Decides which push notification screen follows login in the launch flow.
 */
interface PushNotificationNextScreenHandler {
    fun getPushNotificationNextScreen(isAddAccount: Boolean, isLoggedInWhenLaunch: Boolean): PushNotificationNextScreen
}
