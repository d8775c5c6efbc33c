package com.pelnorel.android.start.timeline

import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.start.JobTestBase
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * Job 22, up to the upload: a file picked from the device's documents comes into the upload
 * preview for the room. (After "Upload" the background upload does not reach the server yet.)
 */
class SendFileTest : JobTestBase() {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPickedFileComesIntoTheUploadPreview() {
        val host = signedIn()
        val screen = host.tap("Project Lumen") as TimelineActivity
        host.pickFile = File(folder.root, "budget.txt").apply { writeText("Venue: 400\nCatering: 250\n") }
        // the upload button is an icon without a label
        screen.binding.inputView.binding.timelineInputSelectUpload.performClick()
        host.follow()
        // the picked file comes back from the picker into the upload preview
        assertTrue(host.visibleText().containsAll(listOf("Upload (1/1)", "budget.txt")))
    }
}
