package com.pelnorel.android.start.timeline

import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A room opened from the room list or from a shared link shows its messages. */
class ReadRoomTest : JobTestBase() {
    private val host by lazy { signedIn() }

    @Test
    fun tappingARoomShowsItsMessages() {
        val screen = host.tap("Project Lumen")
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).any { "Monday works for me." in it })
    }

    @Test
    fun scrollingUpLoadsOlderMessages() {
        val screen = host.tap("My chat") as TimelineActivity
        // the room opens on its newest 40 notes; the oldest message comes as the user scrolls up to the top
        assertTrue(host.visibleText(screen).none { "Buy milk" in it })
        repeat(2) {
            screen.binding.recyclerView.smoothScrollToPosition(0)
            host.follow()
        }
        assertTrue(host.visibleText(screen).any { "Buy milk" in it })
    }

    /** A shared link to a room opens it. */
    @Test
    fun aSharedRoomLinkOpensTheRoom() {
        val screen = host.open("https://www.messenger.example/#!rid203")
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).contains("Bob Sample"))
    }
}
