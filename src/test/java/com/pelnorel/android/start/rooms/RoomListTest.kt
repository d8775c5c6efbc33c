package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 17: the room list filters by status (unread) and by the account's own category. */
@RunWith(AppHostRunner::class)
class RoomListTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theRoomListFiltersUnreadChatsAndCategories() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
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
