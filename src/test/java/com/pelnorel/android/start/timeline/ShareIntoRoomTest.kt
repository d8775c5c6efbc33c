package com.pelnorel.android.start.timeline

import android.content.Intent
import android.view.View
import com.pelnorel.android.start.JobTestBase
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Text shared from another app goes to the room the user picks. */
class ShareIntoRoomTest : JobTestBase() {
    @Test
    fun sharedTextIsSentToThePickedRoom() {
        val host = signedIn()
        val share = host.receive(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this later"))
        assertEquals("ReceiveShareActionActivity", share.javaClass.simpleName)
        // the room row has no text of its own until a room is picked
        share.findViewById<View>(R.id.share_action_chat_layout).performClick()
        host.follow()
        host.tap("Project Lumen")
        host.tap("OK")
        assertEquals("Read this later", server.server.state.rooms[204]!!.messages.last().body)
    }

    @Test
    fun anEmptySharedTextCannotBeSentOnceARoomIsPicked() {
        val host = signedIn()
        val share = host.receive(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ""))
        share.findViewById<View>(R.id.share_action_chat_layout).performClick()
        host.follow()
        val screen = host.tap("Project Lumen")
        // the send button ("OK") stays off: the text to send is empty
        assertFalse(screen.findViewById<View>(R.id.activity_receive_share_action_binding_7).isEnabled)
    }
}
