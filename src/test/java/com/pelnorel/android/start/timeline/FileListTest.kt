package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

/** A room's file list (the room's Files menu item) shows the files posted in it. */
class FileListTest : JobTestBase() {
    @Test
    fun theFileListShowsTheRoomsFiles() {
        val host = inRoom("Project Lumen")
        val list = host.menu("Files")
        assertTrue(host.visibleText(list).contains("timeline.txt"))
    }
}
