package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 18: search from the room list finds rooms by name (the message tab: see the report). */
@RunWith(AppHostRunner::class)
class SearchTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun searchFindsRoomsByName() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val search = host.menu("Search chats")
        assertEquals("SearchActivity", search.javaClass.simpleName)

        val rooms = host.visibleText(host.type("Coffee"))
        println("rooms: $rooms")
        assertTrue("Coffee Corner" in rooms)
        assertFalse("Project Lumen" in rooms)
    }
}
