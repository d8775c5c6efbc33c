package com.pelnorel.android.shard.application

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FileUploadLocalNotificationServiceBuilderImpl(
    internal val context: Context
) : FileUploadLocalNotificationServiceBuilder {
    /**
     * Every setting starts null, meaning it has not been set yet.
     */
    var userId: Long? = null
    var roomId: Long? = null
    var roomName: String? = null
    var existRoom: Boolean? = null

    /**
     * Lazy, so the manager is fetched only on first use.
     */
    internal val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }
}
