package com.pelnorel.android.start.timeline

import android.content.Intent
import com.pelnorel.android.shard.activity.FileListActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 25: a room's file list shows the files posted in it. No screen of the tree starts the file
 * list (its caller is missing), so the test opens the room and starts the list for it as that
 * caller would.
 */
@RunWith(AppHostRunner::class)
class FileListTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theFileListShowsTheRoomsFiles() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val room = host.tap("Project Lumen")
        val list = host.startInApp(Intent(room, FileListActivity::class.java).putExtra("ROOM_ID", 204L))
        println(host.visibleText(list))
        assertTrue(host.visibleText(list).contains("timeline.txt"))
    }
}
