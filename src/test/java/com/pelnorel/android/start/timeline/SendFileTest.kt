/*
 * Drives the app in a room through three ways of sending a file: a picked document, a photo chosen
 * in the media picker, and a voice recording. Each test opens the room with inRoom and works the
 * screens by tapping labels. It then polls the server's stored files with waitFor until the upload
 * arrives and checks the bytes or the room id. Finally it waits with shows for the room to list
 * the file name and saves a screenshot. The photo and voice tests call HostMedia.install first,
 * ahead of the add and speak calls that supply what the app picks or records.
 */
package com.pelnorel.android.start.timeline

import android.Manifest
import android.provider.MediaStore
import android.widget.AdapterView
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.HostMedia
import com.pelnorel.android.start.PhoneJobTestBase
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A document, a photo or a voice recording sent in a room reaches the server's file host and shows in the room. */
class SendFileTest : PhoneJobTestBase() {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so every waitFor lambda and assertion reads the server's current files, including
     * those added after the test started.
     */
    private val files get() = server.server.state.files.values

    /** Whether the room shows [name] once the server's news of it has come (a few seconds at most). */
    private fun AppHost.shows(name: String) = (1..10).any { visibleText().any { name in it } || run { wait(1); false } }

    @Test
    fun aPickedDocumentReachesTheServerAndShows() {
        val host = inRoom("Project Lumen")
        host.pickFile = File(folder.root, "budget.txt").apply { writeText("Venue: 400\nCatering: 250\n") }
        host.tap("Upload")
        host.follow()
        // The first Upload tap only leads to a screen listing the picked file with its count. The
        // second tap on the same label sends it, and the server's files are awaited only after
        // that.
        assertTrue(host.visibleText().containsAll(listOf("Upload (1/1)", "budget.txt")))
        host.tap("Upload")
        host.waitFor { files.any { it.name == "budget.txt" } }
        // The server must hold the exact bytes written above, so the text read back has to match,
        // newlines included.
        assertEquals("Venue: 400\nCatering: 250\n", String(files.single { it.name == "budget.txt" }.bytes))
        assertTrue(host.shows("budget.txt"))
        host.screenshot(File("target/shots/upload-room.png"))
    }

    @Test
    fun aPhotoFromTheMediaPickerReachesTheServerAndShows() {
        HostMedia.install()
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.ORANGE; fillRect(0, 0, 64, 48) } }
        val photo = File(folder.root, "harbour.png").also { ImageIO.write(picture, "png", it) }
        HostMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo)
        val host = inRoom("Project Lumen")
        host.tap("Take a photo")
        val picker = host.popup("Choose photos")
        val grid = picker.findViewById<AdapterView<*>>(R.id.picker_grid_view)
        // Clicks the first cell of the picker grid, where the one photo added to the media store
        // above is expected.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        host.menu("Done")
        assertTrue(host.visibleText().contains("Upload (1/1)"))
        // Counted before the upload, so the wait below passes only once a new file arrives,
        // whatever files the server already held.
        val before = files.size
        host.tap("Upload")
        host.waitFor { files.size > before }
        val sent = files.last()
        // 204 is the id the tests use for Project Lumen. The server chooses the stored name, so
        // only its .png ending is checked.
        assertTrue(sent.roomId == 204L && sent.name.endsWith(".png"))
        assertTrue(host.shows(sent.name))
        host.screenshot(File("target/shots/upload-photo-room.png"))
    }

    @Test
    fun aVoiceRecordingReachesTheServerAndShows() {
        HostMedia.install()
        // the user let the app use the microphone before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = inRoom("Project Lumen")
        host.tap("Other")
        host.popup("Record")
        host.tap("Record")
        // 2048 bytes that count 0 to 250 and start over, so index 251 holds 0 and index 300 holds
        // 49. The server's copy must match byte for byte.
        val sound = ByteArray(2048) { (it % 251).toByte() }
        HostMedia.speak(sound)
        host.tap("Stop")
        host.tap("Send")
        // The wait requires the newest file to be in room 204 and to hold the recorded bytes, so
        // an earlier or unrelated upload cannot end it.
        host.waitFor { files.isNotEmpty() && files.last().roomId == 204L && files.last().bytes.contentEquals(sound) }
        val sent = files.last()
        assertArrayEquals(sound, sent.bytes)
        // waitFor is given 30_000 here instead of its default, before shows checks the name once
        // more.
        host.waitFor(30_000) { host.visibleText().any { sent.name in it } }
        assertTrue(host.shows(sent.name))
        host.screenshot(File("target/shots/upload-voice-room.png"))
    }
}
