package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 24, up to the preview: the room shows the file posted in it. The file's name carries no
 * link to the preview yet (its download span does not reach the text view), so the preview is not
 * opened here.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FilePreviewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aFileInTheRoomShowsByName() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val room = host.tap("Project Lumen")
        assertTrue(host.visibleText(room).contains("timeline.txt"))
    }
}
