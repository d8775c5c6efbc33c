package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 31: from the room's settings (the chat details' Settings button) the admin leaves the group chat. */
class RoomSettingsTest : JobTestBase() {
    @Test
    fun leavingARoomRemovesTheMember() {
        val host = inRoom("Coffee Corner")
        host.menu("Description")
        val settings = host.tap("Settings")
        assertEquals("RoomSettingsActivity", settings.javaClass.simpleName)
        val confirm = host.tap("Leave group chat")
        println("confirm: ${host.visibleText(confirm)}")
        val after = host.tap("OK")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        assertFalse(101L in server.server.state.rooms[205]!!.members)
        assertFalse(after.javaClass.simpleName == "RoomSettingsActivity")
    }
}
