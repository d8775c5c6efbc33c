package com.pelnorel.android.start.live

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
