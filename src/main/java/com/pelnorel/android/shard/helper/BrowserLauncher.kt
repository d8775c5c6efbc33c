/*
 * Declares the operation for opening a URI in a browser, with default values for the new-task,
 * external-app, Chrome, share-state and SecurityException-callback options.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import android.net.Uri

interface BrowserLauncher {

    fun openWebBrowser(
        context: Context,
        uri: Uri,
        newTask: Boolean = true,
        showExternalApps: Boolean = true,
        preferChrome: Boolean = false,
        shareState: Boolean = true,
        catchError: ((e: SecurityException) -> Unit)? = null
    )
}
