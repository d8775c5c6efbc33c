package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 27: a message bookmarked from its actions reaches the server. */
@RunWith(AppHostRunner::class)
class BookmarkTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aMessageBookmarkedFromItsActionsReachesTheServer() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Project Lumen")
        host.tap("Monday works for me.")
        host.tap("Bookmark")
        val marked = server.server.state.accounts[101]!!.bookmarks.keys.map { server.server.state.messages[it]!!.body }
        assertTrue(marked.any { "Monday works for me." in it })
    }
}
