package com.pelnorel.android.start.timeline

import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.start.JobTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 22: a file picked in a room goes through the upload preview to the server's file host and shows in the room. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SendFileTest : JobTestBase() {
    @get:Rule
    val folder = TemporaryFolder()

    private val files get() = server.server.state.files.values

    @Test
    fun aPickedDocumentReachesTheServerAndShows() {
        val host = signedIn()
        val screen = host.tap("Project Lumen") as TimelineActivity
        host.pickFile = File(folder.root, "budget.txt").apply { writeText("Venue: 400\nCatering: 250\n") }
        // the upload button is an icon without a label
        screen.binding.inputView.binding.timelineInputSelectUpload.performClick()
        host.follow()
        assertTrue(host.visibleText().containsAll(listOf("Upload (1/1)", "budget.txt")))
        host.screenshot(File("target/shots/upload-preview.png"))
        host.tap("Upload")
        host.waitFor { files.any { it.name == "budget.txt" } }
        assertEquals("Venue: 400\nCatering: 250\n", String(files.single { it.name == "budget.txt" }.bytes))
        host.wait(3)
        host.screenshot(File("target/shots/upload-room.png"))
        assertTrue(host.visibleText().any { "budget.txt" in it })
    }
}
