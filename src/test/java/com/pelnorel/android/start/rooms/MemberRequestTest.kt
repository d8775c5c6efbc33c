package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 33: the admin accepts Carol's join request as a member, from the room's join-request banner. */
class MemberRequestTest : JobTestBase() {
    @Test
    fun theAdminAcceptsAJoinRequest() {
        val host = inRoom("Coffee Corner")
        val requests = host.tap("Join requests")
        println("requests: ${host.visibleText(requests)}")
        assertEquals("MemberRequestListActivity", requests.javaClass.simpleName)
        assertTrue("Carol Test" in host.visibleText(requests))
        host.tap("Carol Test")
        host.tap("Accept")
        host.tap("Member")
        val after = host.tap("Accept")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        val room = server.server.state.rooms[205]!!
        assertEquals(2, room.members[103L])
        assertTrue(room.joinRequests.isEmpty())
    }
}
