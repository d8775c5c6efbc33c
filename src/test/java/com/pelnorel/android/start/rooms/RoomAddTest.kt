package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 29: a new group chat made from the room list reaches the server and the list. */
class RoomAddTest : JobTestBase() {
    @Test
    fun aNewGroupChatIsCreated() {
        val host = signedIn()
        val add = host.menu("New group chat")
        assertEquals("RoomAddActivity", add.javaClass.simpleName)
        host.type("Book Club")
        val after = host.tap("Done")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        val room = server.server.state.rooms.values.single { it.name == "Book Club" }
        assertEquals(1, room.members[101])
        assertTrue("Book Club" in host.visibleText())
    }
}
