package com.pelnorel.android.start.rooms

import android.content.Intent
import com.pelnorel.android.shard.activity.RoomSettingsActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Job 31: from the room's settings the admin leaves the group chat. The chat details screen
 * keeps its Settings button hidden for the admin here (see the report), so the test opens the
 * settings from the details screen as that button does, with the room's id.
 */
class RoomSettingsTest : JobTestBase() {
    @Test
    fun leavingARoomRemovesTheMember() {
        val host = inRoom("Coffee Corner")
        val details = host.menu("Description")
        val settings = host.show(Intent(details, RoomSettingsActivity::class.java).putExtra("ROOM_ID", 205L))
        assertEquals("RoomSettingsActivity", settings.javaClass.simpleName)
        val confirm = host.tap("Leave group chat")
        println("confirm: ${host.visibleText(confirm)}")
        val after = host.tap("OK")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        assertFalse(101L in server.server.state.rooms[205]!!.members)
        assertFalse(after is RoomSettingsActivity)
    }
}
