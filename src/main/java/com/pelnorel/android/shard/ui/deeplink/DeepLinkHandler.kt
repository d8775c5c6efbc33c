package com.pelnorel.android.shard.ui.deeplink

/**
 * Opens the screen a parsed deep link points at.
 */
interface DeepLinkHandler {
    fun handleDeepLink(deepLink: DeepLink)
}
