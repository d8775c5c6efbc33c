package com.pelnorel.android.shard.ui.register

import android.net.Uri

/**
 * Builds the address of the web sign-up page.
 */
interface PreRegisterUriBuilder {
    suspend fun buildUri(): Uri
}
