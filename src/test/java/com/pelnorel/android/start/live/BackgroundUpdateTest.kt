package com.pelnorel.android.start.live

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class BackgroundUpdateTest : JobTestBase() {
    @Test
    fun aMessageBobSendsRaisesTheUnreadCountInTheRoomListAfterTheUpdaterRuns() {
        val host = signedIn()
        // a room opened and left leaves the room list its updater
        host.tap("Project Lumen")
        host.back()
        // the room list shows each room's unread count after its name (and its join-request badge)
        fun unread() = host.visibleText().let { it.drop(it.indexOf("Coffee Corner") + 1).firstOrNull { t -> t.isNotEmpty() && t.all(Char::isDigit) } }
        val before = unread()!!.toInt()
        val state = server.server.state
        synchronized(state) { state.post(state.rooms[205]!!, 102, "Fresh beans arrived") }
        // the updater runs every 12 s while the room list is shown
        val end = System.currentTimeMillis() + 40_000
        while (unread() == "$before" && System.currentTimeMillis() < end) host.follow()
        assertEquals("${before + 1}", unread())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone screen: the room shows its latest message
    fun aRoomWhoseTaskListWasLeftShowsCarolsNewMessageAfterTheUpdaterRuns() {
        val host = inRoom("Project Lumen")
        // the task list left over the room leaves the room its updater
        host.menu("Tasks")
        host.back()
        val state = server.server.state
        synchronized(state) { state.post(state.rooms[204]!!, 103, "Venue booked for Friday") }
        // the updater runs every 6 s while the room is shown
        val end = System.currentTimeMillis() + 15_000
        while ("Venue booked for Friday" !in host.visibleText() && System.currentTimeMillis() < end) host.follow()
        assertTrue("Venue booked for Friday" in host.visibleText())
    }
}
