package com.pelnorel.android.shard.ui.deeplink

interface DeepLinkHandler {
    fun handleDeepLink(deepLink: DeepLink)
}
