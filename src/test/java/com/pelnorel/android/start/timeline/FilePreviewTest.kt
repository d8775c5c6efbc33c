package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 24: a file in a room opens in the preview, which shows its content. */
@RunWith(AppHostRunner::class)
class FilePreviewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aFileInTheRoomOpensInThePreview() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Project Lumen")
        org.robolectric.shadows.ShadowLog.stream = System.out
        val preview = host.tap("timeline.txt")
        println(host.visibleText(preview))
        assertEquals("FilePreviewActivity", preview.javaClass.simpleName)
        assertTrue(host.visibleText(preview).any { "Week 2: design" in it })
    }
}
