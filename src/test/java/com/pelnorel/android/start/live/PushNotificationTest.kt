/*
 * Feeds pushes and settings changes through the signed-in app, then checks what reaches the
 * notification manager and the stub server. The first test delivers a message push and polls until
 * a non-summary notification is posted, then reads its title, text and sub text. The second waits
 * for account 101's device registration, then changes the global trigger in Settings and Project
 * Lumen's own option. It checks the value the server's device record takes after each change.
 */
package com.pelnorel.android.start.live

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.CheckedTextView
import com.pelnorel.android.start.HostFirebaseMessaging
import com.pelnorel.android.start.JobTestBase
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Posting is not immediate, so the loop runs the main looper and sleeps in 50 ms steps for
        // up to 10 s. Group summaries are left out so the wait ends on the message's own
        // notification.
        while (manager.allNotifications.none { !it.isGroupSummary } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // single also fails if the push posted more than one non-summary notification.
        val posted = manager.allNotifications.single { !it.isGroupSummary }
        assertEquals("Bob Sample", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Lunch at noon?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("New message", posted.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
    }

    /** The room list's push start registers the device with FCM's token; its setting and a room's option reach the server. */
    @Test
    fun theDeviceRegistersForPushAndItsSettingsReachTheServer() {
        val host = signedIn()
        val devices = server.server.state.devices.values
        host.waitFor { devices.any { it.aid == 101L } }
        // The device is read once here; the trigger and byRoom values checked later are expected
        // to change on this same record.
        val device = devices.single { it.aid == 101L }
        assertEquals(HostFirebaseMessaging.token, device.token)

        // Settings shows the device's trigger, and a change goes to the server
        host.tab("Account")
        host.tap("Settings")
        assertTrue("All messages" in host.visibleText())
        host.tap("All messages")
        host.tap("Messages to me only")
        // From the checks: "Messages to me only" stores trigger "1". For room 204, Off stores "2"
        // and All messages stores "0".
        assertEquals("1", device.trigger)
        assertTrue("Messages to me only" in host.visibleText())
        host.back()

        // Project Lumen's own option: notify me of it, then Off, then All messages
        host.tab("Message")
        host.tap("Project Lumen")
        host.menu("Description")
        host.tap("Settings")
        host.tap("Notify me of this chat")
        host.tap("Off")
        assertEquals("2", device.byRoom[204L])
        host.tap("All messages")
        assertEquals("0", device.byRoom[204L])
        // opened again, the room's settings show the server's option
        host.back()
        host.back()
        host.menu("Description")
        val settings = host.tap("Settings")
        // The box must be both enabled and checked, so the reopened screen reflects the "0" last
        // stored for room 204.
        assertTrue(settings.findViewById<CheckedTextView>(R.id.room_settings_push_all_check).run { isEnabled && isChecked })
    }
}
