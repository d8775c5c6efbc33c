package com.pelnorel.android.shard.ui.deeplink

/**
 * Declares no members of its own.
 */
interface DeepLinkHandler
