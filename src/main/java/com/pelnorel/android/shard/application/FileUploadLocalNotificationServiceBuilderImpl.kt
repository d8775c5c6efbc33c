/*
 * Holds upload notification settings in nullable fields that stay null until set. It also holds a
 * NotificationManagerCompat that is created from the context only on first access.
 */
package com.pelnorel.android.shard.application

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FileUploadLocalNotificationServiceBuilderImpl(
    internal val context: Context
) : FileUploadLocalNotificationServiceBuilder {
    private var notificationId: Long? = null
    private var fileSize: Long? = null
    private var channelId: String? = null
    internal var existRoom: Boolean? = null
    internal var userId: Long? = null
    internal var roomId: Long? = null
    internal var roomName: String? = null

    internal val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }
}
