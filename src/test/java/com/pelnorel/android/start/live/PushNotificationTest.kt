package com.pelnorel.android.start.live

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushNotificationTest : JobTestBase() {
    @Test
    fun aMessagePushPostsANotificationWithSenderAndBody() {
        val host = signedIn()
        host.push(mapOf("account_id" to "101", "badge" to "1", "category" to "MESSAGE_RECEIVED_CATEGORY",
            "room_id" to "205", "room_type" to "group", "title_key" to "notify_append_chat_message", "title_args" to "[]",
            "message_key" to "notify_append_chat_message", "message_args" to "[\"Bob Sample\"]", "body" to "Lunch at noon?"))
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.none { !it.isGroupSummary } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val posted = manager.allNotifications.single { !it.isGroupSummary }
        assertEquals("Bob Sample", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Lunch at noon?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("New message", posted.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
    }
}
