package com.pelnorel.android.start.timeline

import android.content.Intent
import com.pelnorel.android.shard.activity.FileListActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 25: a room's file list shows the files posted in it. No screen of the tree starts the file
 * list (its caller is missing), so the test opens the room and starts the list for it as that
 * caller would.
 */
class FileListTest : JobTestBase() {
    @Test
    fun theFileListShowsTheRoomsFiles() {
        val host = inRoom("Project Lumen")
        val list = host.startInApp(Intent(host.top, FileListActivity::class.java).putExtra("ROOM_ID", 204L))
        println(host.visibleText(list))
        assertTrue(host.visibleText(list).contains("timeline.txt"))
    }
}
