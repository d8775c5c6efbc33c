package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 30: the room's details show its description, and the admin renames the room. */
class RoomInfoTest : JobTestBase() {
    @Test
    fun theAdminSeesAndRenamesTheRoom() {
        val host = inRoom("Project Lumen")
        val details = host.menu("Description")
        println("details: ${host.visibleText(details)}")
        assertEquals("RoomDescriptionActivity", details.javaClass.simpleName)
        assertTrue(host.visibleText(details).any { "Planning for the Lumen launch." in it })

        val edit = host.menu("Edit description")
        assertEquals("RoomInfoEditActivity", edit.javaClass.simpleName)
        host.type("Project Lumen 2")
        val back = host.tap("OK")
        println("back: ${back.javaClass.simpleName} ${host.visibleText(back)}")
        assertEquals("Project Lumen 2", server.server.state.rooms[204]!!.name)
    }
}
