package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 33: the admin sees Carol's join request from the room and accepts it. */
@RunWith(AppHostRunner::class)
class MemberRequestTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theAdminAcceptsAJoinRequest() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val timeline = host.tap("Coffee Corner")
        println("timeline: ${host.visibleText(timeline)}")
        val requests = host.tap("Join requests")
        println("requests: ${host.visibleText(requests)}")
        assertEquals("MemberRequestListActivity", requests.javaClass.simpleName)
        assertTrue("Carol Test" in host.visibleText(requests))
        host.tap("Carol Test")
        val after = host.tap("Accept")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        val room = server.server.state.rooms[205]!!
        assertTrue(103L in room.members)
        assertTrue(room.joinRequests.isEmpty())
    }
}
