/*
 * Holds the Context that FileUploadLocalNotificationServiceImpl uses to build its intents.
 */
package com.pelnorel.android.shard.application

import android.content.Context

class FileUploadPendingIntentProvider(
    val context: Context
) {
    companion object
}
