package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 17: the room list filters by status (unread) and by the account's own category. */
class RoomListTest : JobTestBase() {
    @Test
    fun theRoomListFiltersUnreadChatsAndCategories() {
        val host = signedIn()
        assertTrue(host.visibleText().containsAll(listOf("Project Lumen", "Coffee Corner", "Bob Sample")))

        val unread = host.visibleText(host.choose("Unread"))
        println("unread: $unread")
        assertTrue(unread.containsAll(listOf("Project Lumen", "Coffee Corner")))
        assertFalse("Bob Sample" in unread)

        val work = host.visibleText(host.choose("Work"))
        println("work: $work")
        assertTrue(work.containsAll(listOf("Project Lumen", "Coffee Corner")))
        assertFalse("Bob Sample" in work)
    }
}
