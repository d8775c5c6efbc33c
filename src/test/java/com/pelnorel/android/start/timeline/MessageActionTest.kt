/*
 * Tests message actions in a room's timeline: editing and deleting an own message, quoting
 * another's, mentioning a member, the member search, reuse of the input panels and the direct-chat
 * mention guide. Each test has its own AppHost. open() signs in and taps a room, optionally
 * posting a first message. send() types any text and clicks iconQuote on the input, then waits so
 * that bodies() reads the stub server's room messages after the post has finished.
 */
package com.pelnorel.android.start.timeline

import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** From the room, an own message is edited and deleted, another quoted, a member mentioned. */
class MessageActionTest : JobTestBase() {
    /**
     * JUnit makes one instance per test, so each test gets a fresh host, created when the instance
     * is built.
     */
    private val host = AppHost("alice@example.com" to "alice-pass-1")
    /**
     * Bodies in stored order, so last() is the last message stored in the room.
     */
    private fun bodies(room: Long) = server.server.state.rooms[room]!!.messages.map { it.body }

    /** Types [text] (if any) and taps the input's send button; the user then looks at the room a moment. */
    private fun send(text: String? = null): TimelineActivity {
        val screen = host.top as TimelineActivity
        // With text null nothing is typed, so a quote or mention already in the input is sent as
        // it stands.
        text?.let { host.type(it) }
        screen.binding.inputView.binding.iconQuote.performClick()
        // Waiting lets the post finish before the caller reads the server.
        host.wait()
        return screen
    }

    private fun open(room: String, text: String? = null): TimelineActivity {
        host.signInToTop()
        // The cast fails the test if the room does not open a TimelineActivity.
        val screen = host.tap(room) as TimelineActivity
        return text?.let { send(it) } ?: screen
    }

    @Test
    fun anEditIsSaved() {
        val screen = open("Coffee Corner", "Bring oat milk tomorrow")
        host.tap("Bring oat milk tomorrow")
        host.tap("Edit")
        send("Bring soy milk tomorrow")
        assertEquals("Bring soy milk tomorrow", bodies(205).last())
        assertTrue(host.visibleText(screen).any { "Bring soy milk tomorrow" in it })
        val rows = screen.binding.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Exactly one of the list's current rows shows the edited mark.
        assertEquals(1, rows.count { it.findViewById<android.view.View>(R.id.timeline_item_edited)?.isShown == true })
    }

    @Test
    fun aMessageIsDeleted() {
        open("Coffee Corner", "Bring oat milk tomorrow")
        host.tap("Bring oat milk tomorrow")
        host.tap("Delete")
        // The first Delete is the action, the second confirms it.
        host.tap("Delete")
        assertTrue(server.server.state.rooms[205]!!.messages.last().deleted)
        // the room learns of it on its next update; the account's setting shows deleted messages as such
        host.waitFor(20_000) { "This message has been deleted." in host.visibleText() }
        assertTrue(host.visibleText().none { "Bring oat milk tomorrow" in it } && "This message has been deleted." in host.visibleText())
    }

    @Test
    fun aQuoteIsSent() {
        open("Project Lumen")
        host.tap("Monday works for me.")
        host.tap("Quote")
        send()
        // 102 is the quoted message's author, the same account the mention test reaches as Bob
        // Sample.
        assertTrue(bodies(204).last().startsWith("[qt][qtmeta aid=102 time="))
    }

    @Test
    fun aMentionIsSent() {
        val screen = open("Project Lumen")
        // iconAttach opens the mention panel; follow lets it come up before its text is read.
        screen.binding.inputView.binding.iconAttach.performClick()
        host.follow()
        // The direct-chat guide is absent here, unlike in Bob Sample's chat below.
        assertTrue("Mentions in direct chats" !in host.visibleText())
        host.tap("Search members")
        host.tap("Bob Sample")
        host.tap("OK")
        send()
        // The sent body begins with the To tag for account 102.
        assertTrue(bodies(204).last().startsWith("[To:102]"))
    }

    /** The member search reads a parenthesis as itself: "Bob (" finds no one, "Bob" then finds Bob. */
    @Test
    fun theMemberSearchTakesAParenthesis() {
        val screen = open("Project Lumen")
        screen.binding.inputView.binding.iconAttach.performClick()
        host.follow()
        host.tap("Search members")
        // The parenthesis is matched as itself, so no member matches; after the second type the
        // empty text is gone.
        host.type("Bob (")
        assertTrue("No user found." in host.visibleText())
        host.type("Bob")
        assertTrue("No user found." !in host.visibleText())
    }

    /** Switching between the mention and emoji panels shows the panels already made, not new ones. */
    @Test
    fun thePanelsAreReusedWhenSwitched() {
        val screen = open("Project Lumen")
        val input = screen.binding.inputView.binding
        // Five clicks alternate the attach and file panels and end on attach, whose member search
        // must then show.
        for (icon in listOf(input.iconAttach, input.iconFile, input.iconAttach, input.iconFile, input.iconAttach)) {
            icon.performClick()
            host.follow()
        }
        assertTrue("Search members" in host.visibleText())
        // Two fragments in the keyboard container, one per panel, mean the switches reused them
        // instead of adding a new one on each click.
        assertEquals(2, screen.supportFragmentManager.fragments.count { it.id == R.id.timeline_input_keyboard_view })
    }

    @Test
    fun theDirectChatGuideOnceDismissedStaysHidden() {
        // Opens the mention panel in the current room and returns what is shown.
        fun openTo(): List<String> {
            (host.top as TimelineActivity).binding.inputView.binding.iconAttach.performClick()
            host.follow()
            return host.visibleText()
        }
        open("Bob Sample")
        assertTrue("Mentions in direct chats" in openTo())
        host.tap("Do not show again")
        // Two backs return to where Bob Sample can be tapped again, reopening the chat.
        host.back()
        host.back()
        host.tap("Bob Sample")
        assertTrue("Mentions in direct chats" !in openTo())
    }
}
