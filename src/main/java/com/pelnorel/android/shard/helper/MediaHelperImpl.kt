package com.pelnorel.android.shard.helper

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import java.io.File
import java.time.LocalDateTime

/**
 * Files the app saves into and opens from the shared media and download folders.
 */
class MediaHelperImpl(val context: Context) : MediaHelper {

    enum class FileType(val prefix: String, val extension: String) {
        IMAGE("image", ".jpg"),
        VOICE("voice", ".m4a")
    }

    /**
     * A camera target in the shared pictures, e.g. image_24-01-31-09-15-00.000.
     */
    fun createImageUri(): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, getFileName(FileType.IMAGE, false))
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("Can not create image uri")
    }

    fun copyUriTo(uri: Uri, file: File) {
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Can not open $uri")
        input.use { source ->
            file.outputStream().use { source.copyTo(it) }
        }
    }

    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * Opens the file in the app the user picks; the uri must be readable by other apps.
     */
    fun openFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun isFileDownloaded(fileName: String): Boolean = findDownloadedFile(fileName) != null

    /**
     * The file of this name in the public Downloads folder, as a uri other apps can read; null
     * when there is none.
     */
    fun findDownloadedFile(fileName: String): Uri? {
        return if (isAndroidQOrLater()) {
            context.contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Downloads._ID),
                "_display_name=?",
                arrayOf(fileName),
                null
            )?.use {
                if (it.moveToFirst()) ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0)) else null
            }
        } else {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                .takeIf { it.exists() }
                ?.let { FileProvider.getUriForFile(context, MediaHelper.FILE_PROVIDER_AUTHORITY, it) }
        }
    }

    companion object {
        fun getFileName(type: FileType, withExtension: Boolean): String {
            val name = type.prefix + "_" + MediaHelper.formatter.format(LocalDateTime.now())
            return if (withExtension) name + type.extension else name
        }
    }
}
