package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The room list: its filters, its search and a new group chat made from it. */
class RoomListTest : JobTestBase() {
    private val host by lazy { signedIn() }

    /** The room list filters by status (unread) and by the account's own category. */
    @Test
    fun theRoomListFiltersUnreadChatsAndCategories() {
        assertTrue(host.visibleText().containsAll(listOf("Project Lumen", "Coffee Corner", "Bob Sample")))

        val unread = host.visibleText(host.choose("Unread"))
        assertTrue(unread.containsAll(listOf("Project Lumen", "Coffee Corner")))
        assertFalse("Bob Sample" in unread)

        val work = host.visibleText(host.choose("Work"))
        assertTrue(work.containsAll(listOf("Project Lumen", "Coffee Corner")))
        assertFalse("Bob Sample" in work)
    }

    /** Search from the room list finds rooms by name. */
    @Test
    fun searchFindsRoomsByName() {
        val search = host.menu("Search chats")
        assertEquals("SearchActivity", search.javaClass.simpleName)

        val rooms = host.visibleText(host.type("Coffee"))
        assertTrue("Coffee Corner" in rooms)
        assertFalse("Project Lumen" in rooms)
    }

    /** A keyword with a dollar sign, the search's escape character, finds the room by name. */
    @Test
    fun searchFindsARoomWhoseNameHasADollarSign() {
        server.server.state.rooms[205]!!.name = "US$ Coffee"
        host.menu("Search chats")
        val rooms = host.visibleText(host.type("US$"))
        assertTrue("US$ Coffee" in rooms)
        assertFalse("Project Lumen" in rooms)
    }

    /** The search's message tab finds messages by a keyword and opens the room at one. */
    @Test
    fun theMessageTabFindsMessagesAndOpensTheRoomAtOne() {
        host.menu("Search chats")
        host.type("Monday")
        val found = host.visibleText(host.tap("Message"))
        assertTrue("Monday works for me." in found)
        assertFalse(found.any { "Did you see the draft?" in it })

        val timeline = host.tap("Monday works for me.")
        assertEquals("TimelineActivity", timeline.javaClass.simpleName)
        val message = server.server.state.rooms[204]!!.messages.first { it.body.endsWith("Monday works for me.") }
        assertEquals(204L, timeline.intent.getLongExtra("ROOM_ID", 0))
        assertEquals(message.id.toString(), timeline.intent.getStringExtra("CHAT_ID"))
        assertTrue("Monday works for me." in host.visibleText())
    }

    /** A new group chat made from the room list reaches the server and the list. */
    @Test
    fun aNewGroupChatIsCreated() {
        val add = host.menu("New group chat")
        assertEquals("RoomAddActivity", add.javaClass.simpleName)
        host.type("Book Club")
        host.tap("Done")
        val room = server.server.state.rooms.values.single { it.name == "Book Club" }
        assertEquals(1, room.members[101])
        assertTrue("Book Club" in host.visibleText())
    }

    /** The contacts offered for a new group chat show their add mark, not a role, until one is picked. */
    @Test
    fun theContactsOfferedForANewGroupChatShowNoRoleUntilPicked() {
        host.menu("New group chat")
        assertTrue("Bob Sample" in host.visibleText())
        assertFalse("Role" in host.visibleText())
    }
}
