package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 31: from the room's settings the user leaves the group chat. */
@RunWith(AppHostRunner::class)
class RoomSettingsTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun leavingARoomRemovesTheMember() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Coffee Corner")
        host.menu("Description")
        val settings = host.tap("Settings")
        println("settings: ${host.visibleText(settings)}")
        assertEquals("RoomSettingsActivity", settings.javaClass.simpleName)
        val confirm = host.tap("Leave group chat")
        println("confirm: ${host.visibleText(confirm)}")
        val after = host.tap("OK")
        println("after: ${after.javaClass.simpleName} ${host.visibleText(after)}")

        assertFalse(101L in server.server.state.rooms[205]!!.members)
        assertFalse("Coffee Corner" in host.visibleText())
    }
}
