package com.pelnorel.android.start.timeline

import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

/** Job 22: a file picked from the device's documents is uploaded to the room. */
@RunWith(AppHostRunner::class)
class SendFileTest {
    @get:Rule
    val server = ServerRule()
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPickedFileIsUploadedToTheRoom() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val screen = host.tap("Project Lumen") as TimelineActivity
        host.pickFile = File(folder.root, "budget.txt").apply { writeText("Venue: 400\nCatering: 250\n") }
        // the upload button is an icon without a label
        screen.binding.inputView.binding.timelineInputSelectUpload.performClick()
        host.follow()
        val d = screen.supportFragmentManager.findFragmentByTag("FileUploadPreviewDialog")
        println("DEBUG args=" + d?.arguments?.keySet()?.map { it to d.arguments?.get(it) })
        println(host.visibleText())
        host.tap("Upload")
        val file = server.server.state.files.values.single { it.name == "budget.txt" }
        assertEquals(204L, file.roomId)
        assertEquals("Venue: 400\nCatering: 250\n", String(file.bytes))
    }
}
