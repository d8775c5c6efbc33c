/*
 * Starts calls from Project Lumen's input on a phone-shaped host: it picks Bob, chooses voice or
 * video and presses START. The first test checks the server's live and the call notification,
 * follows the call to its end with Stop and saves two screenshots under target/shots. The second
 * rotates a running video call, and checks that back keeps the call screen and shows "Return to
 * the call".
 */
package com.pelnorel.android.start.live

import android.app.Notification
import android.app.NotificationManager
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.start.PhoneJobTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A call started from a room's input reaches the server's live, and hanging up ends it. */
class StartCallTest : PhoneJobTestBase() {
    @Test
    fun aCallStartedInARoomReachesTheServerAndHangingUpEndsIt() {
        val host = inRoom("Project Lumen")
        host.tap("Start call")
        assertTrue("Project Lumen" in host.visibleText())
        host.screenshot(File("target/shots/call-members.png"))
        host.tap("Bob Sample")
        host.tap("Switch to voice")
        host.tap("START")
        assertTrue(host.top is CwLiveActivity)
        assertTrue("Project Lumen" in host.visibleText())
        host.screenshot(File("target/shots/call.png"))
        // single assumes this call is the only live on the server; the live is read under the
        // state's lock.
        val live = synchronized(server.server.state) { server.server.state.lives.values.single() }
        assertEquals(204L, live.roomId)
        // Only Bob was picked, so account 102 is the sole invitee.
        assertEquals(listOf(102L), live.invited)
        host.waitFor { live.joined.isNotEmpty() }
        assertEquals(setOf(101L), live.joined)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.any { it.category == Notification.CATEGORY_CALL })
        // After Stop, the server's live must be inactive, the call notification gone and the call
        // screen no longer on top.
        host.tap("Stop")
        assertFalse(live.active)
        assertTrue(notifications.allNotifications.none { it.category == Notification.CATEGORY_CALL })
        assertFalse(host.top is CwLiveActivity)
    }

    @Test
    fun backOnATurnedCallScreenAsksBeforeLeavingTheCall() {
        val host = inRoom("Project Lumen")
        host.tap("Start call")
        host.tap("Bob Sample")
        host.tap("Switch to video")
        host.tap("START")
        val live = synchronized(server.server.state) { server.server.state.lives.values.single() }
        // The join is awaited first, so rotation and back act on a running call rather than one
        // still starting.
        host.waitFor { live.joined.isNotEmpty() }
        host.rotate()
        host.back()
        assertTrue(host.top is CwLiveActivity)
        assertTrue("Return to the call" in host.visibleText())
    }
}
