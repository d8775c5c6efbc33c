package com.pelnorel.android.start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.net.URLConnection
import java.nio.file.Files

/**
 * The device's media store (the system's part behind MediaStore): it lists the pictures on the
 * device, takes the entries the app adds (a voice recording) and opens their files for reading
 * and writing. The microphone's part: [speak] puts sound into the recording the app has open.
 */
class HostMedia : ContentProvider() {
    private class Entry(val collection: Uri, val file: File)

    override fun onCreate() = true

    private fun entry(uri: Uri) = entries[ContentUris.parseId(uri)]

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val rows = entries.filter { (id, e) -> e.collection == uri || uri.lastPathSegment == id.toString() && uri.path!!.startsWith(e.collection.path!!) }
        return MatrixCursor(columns).apply {
            rows.forEach { (id, e) ->
                addRow(columns.map { when (it) { MediaStore.MediaColumns._ID -> id; MediaStore.MediaColumns.DISPLAY_NAME -> e.file.name; MediaStore.MediaColumns.SIZE -> e.file.length(); else -> null } })
            }
        }
    }

    override fun getType(uri: Uri): String? = entry(uri)?.let { URLConnection.guessContentTypeFromName(it.file.name) ?: "application/octet-stream" }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(checkNotNull(entry(uri)) { "no media $uri" }.file, ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // the media store gives a name its type's extension
        val extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(values?.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val name = (values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "media") + extension?.let { ".$it" }.orEmpty()
        val file = File(dir, name).apply { createNewFile() }
        return add(uri, file)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = if (entries.remove(ContentUris.parseId(uri)) != null) 1 else 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = if (entry(uri) != null) 1 else 0

    companion object {
        private val entries = linkedMapOf<Long, Entry>()
        private val dir: File by lazy { Files.createTempDirectory("media").toFile() }

        /** Sets up the media store for a test: empty, served under MediaStore's authority. */
        fun install() {
            entries.clear()
            org.robolectric.Robolectric.setupContentProvider(HostMedia::class.java, MediaStore.AUTHORITY)
        }

        /** Puts [file] into [collection] (a picture the user took earlier) and returns its content URI. */
        fun add(collection: Uri, file: File): Uri {
            val id = (entries.keys.maxOrNull() ?: 0) + 1
            entries[id] = Entry(collection, file)
            return ContentUris.withAppendedId(collection, id)
        }

        /** The microphone: [sound] goes into the recording the app opened last, as the recorder would write it. */
        fun speak(sound: ByteArray) = entries.values.last { it.collection == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI }.file.writeBytes(sound)
    }
}
