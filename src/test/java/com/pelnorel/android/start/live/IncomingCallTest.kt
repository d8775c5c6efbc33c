/*
 * Simulates an incoming call on Alice's device. A helper adds a live to the stub server and
 * delivers the matching push. The tests then read the notification manager's shadow for the call
 * notification and fire its actions. One test ignores the call while the keyguard is locked. One
 * answers the call and hangs up from the call screen. One hands the home screen an empty
 * prepare-dialog result. New lives are added while holding the server state's lock.
 */
package com.pelnorel.android.start.live

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import com.pelnorel.android.stubserver.Live
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class IncomingCallTest : JobTestBase() {
    /** Bob starts a call in Coffee Corner; the push server tells Alice's device. */
    private fun ring(host: AppHost): Live {
        val state = server.server.state
        // The live's room 205, caller 102 and invited list of 101 must agree with the push below,
        // which names room 205, Bob Sample and account 101.
        val live = synchronized(state) { Live("live" + state.newId(), 205, 102, listOf(101)).also { state.lives[it.id] = it } }
        host.push(mapOf("account_id" to "101", "live" to "true", "category" to "LIVE_START_CATEGORY", "liveId" to live.id,
            "userName" to "Bob Sample", "room_id" to "205", "roomName" to "Coffee Corner"))
        return live
    }

    @Test
    fun anIncomingCallRingsAndIgnoringItEndsTheRinging() {
        val host = signedIn()
        // the phone lies locked when the call comes in
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        ring(host)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // single fails unless there is exactly one call-category notification, so a duplicate ring
        // would fail here.
        val ringing = manager.allNotifications.single { it.category == Notification.CATEGORY_CALL }
        assertEquals("Coffee Corner", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Incoming call from Bob Sample", ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Ignore", "Answer"), ringing.actions.map { it.title.toString() })
        // The Ignore action's PendingIntent is fired as a tap would fire it. Afterwards no call
        // notification may remain, and the home screen stays on top.
        host.tapNotification(ringing.actions.first { it.title == "Ignore" }.actionIntent)
        assertTrue(manager.allNotifications.none { it.category == Notification.CATEGORY_CALL })
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
    }

    @Test
    fun anIncomingCallAnsweredFromTheNotificationOpensTheCallAndHangingUpEndsIt() {
        val host = signedIn()
        val live = ring(host)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val ringing = manager.allNotifications.single { it.category == Notification.CATEGORY_CALL }
        host.tapNotification(ringing.actions.first { it.title == "Answer" }.actionIntent)
        val call = host.top as CwLiveActivity
        assertEquals(205L, call.roomId)
        assertTrue("Coffee Corner" in host.visibleText())
        // Joining can reach the server later than the screen opens. The test therefore waits for
        // the joined set to fill before checking that it is exactly 101.
        host.waitFor { live.joined.isNotEmpty() }
        assertEquals(setOf(101L), live.joined)
        // the ringing is gone; the ongoing call is told in its own notification
        assertEquals(listOf("Calls"), manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        host.tap("Stop")
        assertFalse(live.active)
        assertTrue(manager.allNotifications.none { it.category == Notification.CATEGORY_CALL })
    }

    /** A call the prepare dialog could not set up (its empty result) leaves the home screen open. */
    @Test
    fun aPreparedCallWithoutAStartLeavesTheHomeScreenOpen() {
        val host = signedIn()
        val top = host.top as FragmentActivity
        // Under the dialog's request key, the result reaches the listener the home screen
        // registered for that key, with no call data in it.
        top.supportFragmentManager.setFragmentResult(PrepareCwLiveDialog.requestKey, Bundle())
        assertFalse(top.isFinishing)
        // follow returns whatever screen is now on top, and that must still be the home screen.
        assertEquals("TopActivity", host.follow().javaClass.simpleName)
    }
}
