/*
 * Signs alice in, measures the on-screen rectangles of views on the room list and in a room, and
 * saves a picture of each screen it visits under target/shots. The checks compare edges and
 * heights, not exact pixels.
 */
package com.pelnorel.android.start

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import java.io.File
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** On a phone screen the room list and a room keep their bars where a user finds them, and controls show their words. */
class ScreensTest : PhoneJobTestBase() {
    /**
     * findViewById fails with an exception if the id is not in this activity's layout.
     */
    private fun Activity.box(id: Int) = Rect().also { findViewById<View>(id).getGlobalVisibleRect(it) }

    @Test
    fun theBottomBarsLieBelowTheListsAndSendShows() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        val top = host.signInToTop()
        host.screenshot(File("target/shots/rooms.png"))
        val rooms = top.box(R.id.top_content_frame)
        val tabs = top.box(R.id.top_bottom_navigation)
        // The list must end above the tabs and be over five times their height; 100px tabs need a
        // list taller than 500px.
        assertTrue("rooms $rooms, tabs $tabs", rooms.bottom <= tabs.top && rooms.height() > 5 * tabs.height())
        val room = host.tap("Project Lumen")
        host.screenshot(File("target/shots/room.png"))
        val messages = room.box(R.id.timeline_recycler_view)
        val send = room.box(R.id.timeline_input_send)
        // A width above zero shows that the send control is on screen.
        assertTrue("messages $messages, send $send", send.width() > 0 && send.top >= messages.bottom && messages.height() > send.height() * 5)
        // the send control shows its word under it
        val word = room.box(R.id.timeline_input_send_word)
        assertEquals("Send", room.findViewById<TextView>(R.id.timeline_input_send_word).text.toString())
        // The word must fit within the send control's left and right edges and start at or below
        // its bottom edge.
        assertTrue("send $send, its word $word", word.width() > 0 && word.left >= send.left && word.right <= send.right && word.top >= send.bottom)
        // Back returns to the room list, which holds the tabs.
        host.back()
        host.tab("Tasks")
        host.screenshot(File("target/shots/tasks.png"))
        host.tab("Contacts")
        host.screenshot(File("target/shots/contacts.png"))
    }
}
