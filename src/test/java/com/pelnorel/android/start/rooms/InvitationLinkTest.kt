package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An invitation link to a room the user is not in leads to a join request. */
class InvitationLinkTest : JobTestBase() {
    @Test
    fun anInvitationLinkSendsAJoinRequest() {
        server.server.state.rooms[205]!!.members.remove(101L)
        val host = signedIn()
        val page = host.open("https://www.messenger.example/g/coffee")
        assertEquals("InvitationLinkActivity", page.javaClass.simpleName)
        assertTrue("Coffee Corner" in host.visibleText(page))
        host.tap("Ask to join")

        assertTrue(101L in server.server.state.rooms[205]!!.joinRequests)
    }
}
