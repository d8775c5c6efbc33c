/*
 * Navigation targets are Top, Ftux steps, a privacy-policy version or a push-notification next
 * screen. @Parcelize makes each case Parcelable, so every field must itself be parcelable.
 */
package com.pelnorel.android.shard.model

import android.os.Parcelable
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreen
import kotlinx.parcelize.Parcelize

sealed class LaunchNavigationEffect : Parcelable {
    @Parcelize
    data object Top : LaunchNavigationEffect()
    @Parcelize
    data class Ftux(val ftuxSteps: List<Parcelable>) : LaunchNavigationEffect()
    @Parcelize
    data class PrivacyPolicy(val version: String) : LaunchNavigationEffect()
    @Parcelize
    data class PushNotification(val nextScreen: PushNotificationNextScreen) : LaunchNavigationEffect()
}
