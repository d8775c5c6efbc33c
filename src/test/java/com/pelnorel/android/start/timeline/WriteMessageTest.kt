package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 20: a message typed into the room's input goes to the server and shows in the room. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WriteMessageTest : JobTestBase() {
    @Test
    fun aSentMessageReachesTheServerAndShows() {
        val host = inRoom("Project Lumen")
        host.type("Slides are ready.")
        val screen = host.tap("Send")
        assertEquals("Slides are ready.", server.server.state.rooms[204]!!.messages.last().body)
        assertTrue(host.visibleText(screen).any { "Slides are ready." in it })
    }
}
