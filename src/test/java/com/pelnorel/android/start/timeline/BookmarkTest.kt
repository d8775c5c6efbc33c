/*
 * Checks that a message bookmarked from its actions reaches the stub server: the account's
 * bookmark keys are message ids, mapped to their bodies to find the one bookmarked.
 */
package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A message bookmarked from its actions reaches the server. */
class BookmarkTest : JobTestBase() {
    @Test
    fun aMessageBookmarkedFromItsActionsReachesTheServer() {
        val host = inRoom("Project Lumen")
        host.tap("Monday works for me.")
        host.tap("Bookmark")
        val marked = server.server.state.accounts[101]!!.bookmarks.keys.map { server.server.state.messages[it]!!.body }
        assertTrue(marked.any { "Monday works for me." in it })
    }
}
