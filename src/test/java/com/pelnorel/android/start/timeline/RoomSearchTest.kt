package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 26: the room's search finds its messages by keyword. */
@RunWith(AppHostRunner::class)
class RoomSearchTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun searchingARoomFindsItsMessages() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Project Lumen")
        val search = host.menu("Search keyword")
        assertEquals("RoomMessageSearchActivity", search.javaClass.simpleName)
        host.type("prepare")
        val field = search.findViewById<android.widget.EditText>(androidx.appcompat.R.id.search_src_text)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val text = host.visibleText(host.follow())
        println(text)
        assertTrue(text.any { "I will prepare the timeline." in it })
    }
}
