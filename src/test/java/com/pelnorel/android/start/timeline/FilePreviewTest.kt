package com.pelnorel.android.start.timeline

import android.os.Environment
import com.pelnorel.android.start.JobTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job 24: the file posted in the room opens in the preview when its name is tapped; its information names it, its size and its owner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FilePreviewTest : JobTestBase() {
    @Test
    fun aFileInTheRoomOpensItsPreview() {
        val host = inRoom("Project Lumen")
        // the file's name in the message is its link
        val preview = host.tap("timeline.txt")
        assertEquals("FilePreviewActivity", preview.javaClass.simpleName)
        host.menu("Chat details")
        assertTrue(host.visibleText().containsAll(listOf("timeline.txt", "44 B", "Bob Sample", "Project Lumen")))
        assertEquals("TimelineActivity", host.back().javaClass.simpleName)
    }

    @Test
    fun thePreviewDownloadsTheFile() {
        val host = inRoom("Project Lumen")
        host.tap("timeline.txt")
        // the toolbar's download icon
        host.tap("Download")
        host.tap("Start")
        host.waitFor { ShadowToast.getTextOfLatestToast() == "Download complete" }
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast())
        val stored = server.server.state.files.values.single { it.name == "timeline.txt" }.bytes
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertTrue(File(downloads, "timeline.txt").readBytes().contentEquals(stored))
    }
}
