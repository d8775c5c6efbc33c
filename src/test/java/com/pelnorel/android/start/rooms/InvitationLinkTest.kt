package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 34: an invitation link to a room the user is not in leads to a join request. */
@RunWith(AppHostRunner::class)
class InvitationLinkTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun anInvitationLinkSendsAJoinRequest() {
        server.server.state.rooms[205]!!.members.remove(101L)
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val page = host.open("https://www.messenger.example/g/coffee")
        println("page: ${page.javaClass.simpleName} ${host.visibleText(page)}")
        assertEquals("InvitationLinkActivity", page.javaClass.simpleName)
        assertTrue("Coffee Corner" in host.visibleText(page))
        val after = host.tap("Ask to join")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        assertTrue(101L in server.server.state.rooms[205]!!.joinRequests)
    }
}
