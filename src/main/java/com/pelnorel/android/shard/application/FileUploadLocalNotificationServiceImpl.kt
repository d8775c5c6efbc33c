/*
 * Posts an upload-completed notification. It cancels any entry under the fixed id, then sets the
 * shared builder to a check icon, the title, the room name, auto-cancel and no progress bar. It
 * attaches a PendingIntent that opens either the room's timeline or the top screen and posts the
 * result. Every notification from this class uses NOTIFICATION_ID, so each post replaces the
 * previous one.
 */
package com.pelnorel.android.shard.application

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import jp.ecstudio.chatworkandroid.R

class FileUploadLocalNotificationServiceImpl(
    internal val notificationManager: NotificationManager,
    internal val builder: NotificationCompat.Builder,
    private val roomId: Long,
    internal val roomName: String,
    private val isTimeline: Boolean,
    private val title: String,
    internal val failureMessage: String,
    private val pendingIntentProvider: FileUploadPendingIntentProvider
) : FileUploadLocalNotificationService {
    companion object {
        private const val NOTIFICATION_ID = 274
    }

    internal fun showNotification(builder: NotificationCompat.Builder) {
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    fun showUploadNotification() {
        // Cancelling first removes whatever entry is already shown under this id before the new
        // one is posted.
        notificationManager.cancel(NOTIFICATION_ID)
        // NotificationCompat.Builder setters mutate and return the same builder. setProgress(0, 0,
        // false) removes any progress bar left on it.
        val builder = builder
            .setSmallIcon(R.drawable.ic_check_circle)
            .setContentTitle(title)
            .setContentText(roomName)
            .setAutoCancel(true)
            .setProgress(0, 0, false)

        // When isTimeline is true, the target is the timeline of roomId with CLEAR_TOP, which
        // closes activities above an existing instance. Otherwise TopActivity is brought forward
        // with REORDER_TO_FRONT.
        val notificationIntent: Intent = if (isTimeline) {
            TimelineActivity.createIntent(pendingIntentProvider.context, roomId).apply {
                putExtra("IS_TIMELINE_INTENT", true)
                putExtra("NOTIFICATION_ID", 1414)
                putExtra("FROM_NOTIFICATION", true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            Intent(
                pendingIntentProvider.context,
                TopActivity::class.java
            ).apply {
                putExtra("IS_TIMELINE_INTENT", false)
                putExtra("NOTIFICATION_ID", 1414)
                putExtra("FROM_NOTIFICATION", true)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
        }

        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so
        // the newest extras apply. FLAG_IMMUTABLE stops senders from changing them.
        val contentIntent = PendingIntent.getActivity(
            pendingIntentProvider.context,
            0xc9,
            notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(contentIntent)
        showNotification(builder)
    }
}
