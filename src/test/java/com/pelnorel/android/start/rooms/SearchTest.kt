package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 18: search from the room list finds rooms by name and, on the message tab, messages by a keyword. */
class SearchTest : JobTestBase() {
    @Test
    fun searchFindsRoomsByName() {
        val host = signedIn()
        val search = host.menu("Search chats")
        assertEquals("SearchActivity", search.javaClass.simpleName)

        val rooms = host.visibleText(host.type("Coffee"))
        println("rooms: $rooms")
        assertTrue("Coffee Corner" in rooms)
        assertFalse("Project Lumen" in rooms)
    }

    @Test
    fun theMessageTabFindsMessagesAndOpensTheRoomAtOne() {
        val host = signedIn()
        host.menu("Search chats")
        host.type("Monday")
        val found = host.visibleText(host.tap("Message"))
        println("messages: $found")
        assertTrue("Monday works for me." in found)
        assertFalse(found.any { "Did you see the draft?" in it })

        val timeline = host.tap("Monday works for me.")
        assertEquals("TimelineActivity", timeline.javaClass.simpleName)
        val message = server.server.state.rooms[204]!!.messages.first { it.body.endsWith("Monday works for me.") }
        assertEquals(204L, timeline.intent.getLongExtra("ROOM_ID", 0))
        assertEquals(message.id.toString(), timeline.intent.getStringExtra("CHAT_ID"))
        assertTrue("Monday works for me." in host.visibleText())
    }
}
