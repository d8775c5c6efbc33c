/*
 * Turns a Uri into a path on the local file system, and copies the content into the app's cache
 * directory when no path can be read. resolveFilePath sorts the Uri by scheme and provider. A file
 * Uri gives its own path, a contact is written out as a vCard, and an external-storage document is
 * turned into a path directly. Download and media documents are looked up through a cursor column.
 * When there is no document id, the provider is not one of these, or the cursor gives no usable
 * value, it falls back to copyUriToCacheFile. That method names the copy after the provider's
 * display name and streams the bytes across. Both methods block on I/O and report failure as null.
 */
package com.pelnorel.android.shard.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object MediaUtils {

    /**
     * Returns null for a Uri without a scheme or with a scheme other than file or content. A null
     * result also comes from a failed contact export, a download id that is not a number, or a
     * cursor missing the looked-up column, and these cases do not fall back to a copy.
     */
    fun resolveFilePath(context: Context, uri: Uri): String? {
        val scheme = uri.scheme ?: return null
        if (scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }

        if (uri.authority == ContactsContract.AUTHORITY) { // contacts vCard
            val resolver = context.contentResolver
            try {
                val cursor = resolver.query(uri, null, null, null, null)
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    return null
                }

                // The contact is exported through its lookup key: a key "abc" gives
                // CONTENT_VCARD_URI with "abc" appended, which the provider serves as vCard text.
                val lookup = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY))
                val vcfUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookup)

                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                // Both columns are read before the cursor is closed, so nothing below touches it
                // again.
                cursor.close()
                // Path separators in the name must not lead outside the cache directory
                val dstFilePath = if (!displayName.isNullOrBlank()) {
                    // A contact named "A/B" is written to "A_B.vcf", and an existing cache file of
                    // that name is overwritten by the copy below.
                    File(context.cacheDir, "${displayName.replace('/', '_')}.vcf").absolutePath
                } else {
                    // createTempFile puts a unique number between prefix and suffix, so blank
                    // names never collide.
                    File.createTempFile("contacts", "temp.vcf", context.cacheDir).absolutePath
                }

                if (dstFilePath == null) {
                    return null
                }

                // The vCard is copied in 4096-byte chunks until read returns -1; returning from
                // inside the use blocks closes the output, the input and the descriptor.
                val afd = resolver.openAssetFileDescriptor(vcfUri, "r") ?: return null
                afd.use {
                    afd.createInputStream()?.use { input ->
                        val output = FileOutputStream(dstFilePath)
                        output.use {
                            val buf = ByteArray(4096)
                            var n = input.read(buf)
                            while (n != -1) {
                                output.write(buf, 0, n)
                                n = input.read(buf)
                            }
                        }

                        return File(dstFilePath).absolutePath
                    }
                }

                // Reached only when the descriptor gives no input stream.
                return null
            } catch (e: IOException) {
            } catch (e: SecurityException) {
            }
        } else { // other providers
            // Document Uris carry their id in the path: "/document/primary:DCIM/a.jpg" gives
            // "primary:DCIM/a.jpg", and "/tree/X/document/Y" gives "Y". Any other shape has no id.
            val documentId = when {
                uri.pathSegments == null -> null
                uri.pathSegments.size >= 2
                        && uri.pathSegments[0] == "document" -> uri.pathSegments[1]

                uri.pathSegments.size >= 4
                        && uri.pathSegments[0] == "tree"
                        && uri.pathSegments[2] == "document" -> uri.pathSegments[3]

                else -> null
            }
            if (documentId == null) {
                return copyUriToCacheFile(context, uri)
            }

            val resolver = context.contentResolver
            // Only the media query uses this projection; the other queries pass null and get every
            // column.
            val projection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME
            )
            val cursor: Cursor? = when {
                // ExternalStorage
                uri.authority == "com.android.externalstorage.documents" -> {
                    // "primary:DCIM/a.jpg" splits into type "primary" and details "DCIM/a.jpg",
                    // which gives "<external storage>/DCIM/a.jpg" without asking the provider. Any
                    // other volume yields no cursor and ends in the copy.
                    val split = documentId.split(":")
                    val type = split[0]
                    val details = split[1]
                    if (!type.isBlank() && type.equals("primary", ignoreCase = true)) {
                        val path = Environment.getExternalStorageDirectory().path +
                                "/" +
                                details
                        return path
                    }

                    null
                }
                // Downloads
                uri.authority == "com.android.providers.downloads.documents" -> {
                    // Ids starting with "raw:/" are looked up through the original Uri.
                    if (documentId.startsWith("raw:/")) {
                        resolver.query(uri, null, null, null, null)
                    } else {
                        // Only the text before the first colon is parsed as the id, so "123" gives
                        // 123; text that is not a number ends the whole method with null.
                        val id = try {
                            if (documentId.contains(":")) {
                                documentId.split(":")[0].toLong()
                            } else {
                                documentId.toLong()
                            }
                        } catch (e: NumberFormatException) {
                            return null
                        }

                        val downloadUri = ContentUris.withAppendedId(
                            Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), id
                        )
                        resolver.query(downloadUri, null, null, null, null)
                    }
                }
                // Media
                uri.authority == "com.android.providers.media.documents" -> {
                    val uriMedia = MediaStore.Images.Media.EXTERNAL_CONTENT_URI ?: return null
                    // "image:42" gives "42", which is matched against _id in the external images
                    // table.
                    val mediaId = documentId.split(":")[1]
                    val selectionMedia = "_id = ?"
                    val selectionArgsMedia = arrayOf(mediaId)
                    resolver.query(
                        uriMedia,
                        projection,
                        selectionMedia,
                        selectionArgsMedia,
                        null
                    )
                }
                // others
                else -> {
                    null
                }
            }
            // A null cursor, an empty result or a blank value leaves path null and leads to the
            // copy below.
            if (cursor != null) {
                val path: String? = cursor.use {
                    if (!it.moveToFirst()) {
                        null
                    } else {
                        // Uris from the gallery3d provider are read from DISPLAY_NAME instead of
                        // DATA.
                        val uriOtherName =
                            uri.toString().startsWith("content://com.google.android.gallery3d")
                        val columnName = if (uriOtherName) {
                            MediaStore.MediaColumns.DISPLAY_NAME
                        } else {
                            MediaStore.MediaColumns.DATA
                        }
                        val columnIndex = cursor.getColumnIndex(columnName)
                        // This return leaves resolveFilePath itself, not only the lambda, and use
                        // still closes the cursor.
                        if (columnIndex == -1) {
                            return null
                        }

                        val result = cursor.getString(columnIndex)
                        if (null != result && !result.isBlank()) {
                            result
                        } else {
                            null
                        }
                    }
                }
                if (path != null) {
                    return path
                }
            }

            return copyUriToCacheFile(context, uri)
        }

        // Reached only when the contacts branch swallowed an IOException or SecurityException.
        return null
    }

    /**
     * Copies the Uri's content into the cache directory and returns the copy's absolute path, or
     * null. A Uri with no MIME type, or a type MimeTypeMap has no extension for, stops before
     * anything is copied.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun copyUriToCacheFile(uriContext: Context, uri: Uri): String? {
        val resolver = uriContext.contentResolver
        val mimeType = resolver.getType(uri) ?: return null
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType) ?: return null
        // The name comes from DISPLAY_NAME in the first row. A null cursor or an empty result
        // gives "".
        val name: String = try {
            val cursor = resolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val displayNameIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    it.getString(displayNameIndex)
                } else {
                    ""
                }
            } ?: ""
        } catch (e: IllegalArgumentException) {
            // without a display name a temporary file name is used
            ""
        }
        return try {
            // A null descriptor makes the whole expression, and so the result, null.
            resolver.openFileDescriptor(uri, "r")?.use { afd ->

                // Path separators in the name must not lead outside the cache directory
                val dstFilePath = if (name.isBlank()) {
                    // With extension "pdf" this creates a file such as "media<number>temp.pdf".
                    File.createTempFile(
                        "media",
                        if (extension.isNotBlank()) "temp.$extension" else "temp",
                        uriContext.cacheDir
                    ).absolutePath
                } else {
                    // A name "a/b.pdf" becomes "a_b.pdf", and an existing file with that name is
                    // overwritten.
                    File(uriContext.cacheDir, name.replace('/', '_')).absolutePath
                }
                if (dstFilePath == null) {
                    return null
                }
                // The descriptor is read directly in 4096-byte chunks until read returns -1.
                FileInputStream(afd.fileDescriptor).use { input ->
                    val output = FileOutputStream(dstFilePath)
                    output.use {
                        val buf = ByteArray(4096)
                        var n = input.read(buf)
                        while (n != -1) {
                            output.write(buf, 0, n)
                            n = input.read(buf)
                        }
                    }
                    File(dstFilePath).absolutePath
                }
            }
        } catch (e: IOException) {
            // I/O and permission failures both end in null, so callers cannot tell them apart.
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
