/*
 * Maps a content URI straight to a file path: uriOf puts a file's absolute path into a URI under
 * AUTHORITY, and each query, type lookup and open turns that path back into a File. It only reads:
 * insert, delete and update change nothing.
 */
package com.pelnorel.android.start

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.net.URLConnection

/**
 * The device's documents provider (the system's part behind the document picker): it serves the
 * files the user picks as content URIs, with their name, size and type, and opens them for reading.
 */
class HostDocuments : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri) = File(checkNotNull(uri.path))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val file = file(uri)
        // With no projection the cursor has name and size; any other requested column is null.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else if (it == OpenableColumns.DISPLAY_NAME) file.name else null })
        }
    }

    /**
     * For example, a.png gives image/png; a name the JDK cannot map falls back to octet-stream.
     */
    override fun getType(uri: Uri): String = URLConnection.guessContentTypeFromName(file(uri).name) ?: "application/octet-stream"

    /**
     * The requested mode is ignored: the file always opens read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.host.documents"
        fun uriOf(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.absolutePath).build()
    }
}
