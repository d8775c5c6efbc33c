package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 20: a message typed into the room's input goes to the server and shows in the room. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WriteMessageTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aSentMessageReachesTheServerAndShows() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Project Lumen")
        host.type("Slides are ready.")
        val screen = host.tap("Send")
        assertEquals("Slides are ready.", server.server.state.rooms[204]!!.messages.last().body)
        assertTrue(host.visibleText(screen).any { "Slides are ready." in it })
    }
}
