/*
 * Navigation outcomes the welcome view model emits: plain login, login with a saved deep link,
 * registration at a URI, or an offline notice.
 */
package com.pelnorel.android.shard.viewmodel

import android.net.Uri
import com.pelnorel.android.shard.ui.deeplink.DeepLink

sealed class WelcomeEffect {
    data object LaunchLoginActivity : WelcomeEffect()
    data class LaunchLoginActivityWithDeepLink(val deepLink: DeepLink) : WelcomeEffect()
    data class LaunchRegister(val uri: Uri) : WelcomeEffect()
    data object Offline : WelcomeEffect()
}
