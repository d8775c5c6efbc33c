package com.pelnorel.android.start.timeline

import android.content.Intent
import android.view.View
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 23: text shared from another app goes to the room the user picks. */
@RunWith(AppHostRunner::class)
class ShareIntoRoomTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun sharedTextIsSentToThePickedRoom() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val share = host.receive(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this later"))
        assertEquals("ReceiveShareActionActivity", share.javaClass.simpleName)
        // the room row has no text of its own until a room is picked
        share.findViewById<View>(R.id.share_action_chat_layout).performClick()
        host.follow()
        println(host.visibleText())
        host.tap("Project Lumen")
        host.tap("OK")
        assertEquals("Read this later", server.server.state.rooms[204]!!.messages.last().body)
    }
}
