package com.pelnorel.android.start.timeline

import android.os.Environment
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.start.PhoneJobTestBase
import com.pelnorel.android.stubserver.StoredFile
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** In the room Project Lumen, on a phone screen: writing a message, a posted file's preview, the room's search. */
class RoomScreenTest : PhoneJobTestBase() {
    private val host by lazy { inRoom("Project Lumen") }

    /** A message typed into the room's input goes to the server and shows in the room. */
    @Test
    fun aSentMessageReachesTheServerAndShows() {
        host.type("Slides are ready.")
        val screen = host.tap("Send")
        assertEquals("Slides are ready.", server.server.state.rooms[204]!!.messages.last().body)
        assertTrue(host.visibleText(screen).any { "Slides are ready." in it })
    }

    /** The file posted in the room opens in the preview when its name is tapped; its information names it, its size and its owner. */
    @Test
    fun aFileInTheRoomOpensItsPreview() {
        // the file's name in the message is its link
        val preview = host.tap("timeline.txt")
        assertEquals("FilePreviewActivity", preview.javaClass.simpleName)
        host.menu("Chat details")
        assertTrue(host.visibleText().containsAll(listOf("timeline.txt", "44 B", "Bob Sample", "Project Lumen")))
        assertEquals("TimelineActivity", host.back().javaClass.simpleName)
    }

    /** The preview's download stores the file. */
    @Test
    fun thePreviewDownloadsTheFile() {
        host.tap("timeline.txt")
        // the toolbar's Download action
        host.tap("Download")
        host.tap("Start")
        host.waitFor { ShadowToast.getTextOfLatestToast() == "Download complete" }
        val stored = server.server.state.files.values.single { it.name == "timeline.txt" }.bytes
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertTrue(File(downloads, "timeline.txt").readBytes().contentEquals(stored))
    }

    /** Previewing a recording posted in the room leaves the app's other private files alone. */
    @Test
    fun aRecordingsPreviewKeepsTheAppsFiles() {
        val state = server.server.state
        synchronized(state) {
            val f = StoredFile(state.newId(), 204, 102, "standup.mp3", ByteArray(4096), state.now()).also { state.files[it.id] = it }
            val link = "[download:${f.id}]${f.name}[/download]"
            f.messageId = state.post(state.rooms[204]!!, 102, link, "upload_message_type", link).id
        }
        val notes = File(RuntimeEnvironment.getApplication().filesDir, "notes.txt").apply { writeText("keep me") }
        host.tap("standup.mp3")
        // the player's cache sets itself up on its own thread, sweeping files it does not know from its folder
        host.waitFor(3_000) { !notes.exists() }
        assertTrue(notes.exists())
    }

    /** A file opened from outside the room list whose preview failed offline loads with Reload data once online, also when the phone was turned in between. */
    @Test
    fun aFailedPreviewReloadsAfterTheScreenTurns() {
        val file = server.server.state.files.values.single { it.name == "timeline.txt" }
        host.online = false
        host.show(FilePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), file.id))
        host.online = true
        host.rotate()
        assertTrue(host.visibleText(host.tap("Reload data")).any { "Week 2: design" in it })
    }

    /** The room's search finds its messages by keyword. */
    @Test
    fun searchingARoomFindsItsMessages() {
        val search = host.menu("Search keyword")
        assertEquals("RoomMessageSearchActivity", search.javaClass.simpleName)
        // the user types the word and presses the keyboard's search key
        assertTrue(host.visibleText(host.type("prepare", send = true)).any { "I will prepare the timeline." in it })
    }
}
