package com.pelnorel.android.shard.application

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FileUploadLocalNotificationServiceBuilderImpl(
    private val context: Context
) : FileUploadLocalNotificationServiceBuilder {
    /**
     * Every setting starts null, meaning it has not been set yet.
     */
    private var notificationId: Long? = null
    private var fileSize: Long? = null
    private var channelId: String? = null
    private var isTimeline: Boolean? = null

    /**
     * Lazy, so the manager is fetched only on first use.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }
}
