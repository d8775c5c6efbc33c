/*
 * Sorts a CwFile into image, video, text or PDF type codes, or INVALID_FILE_TYPE, based on its
 * lower-cased extension. isSupportedFile turns that code into a Boolean. getFileType also checks
 * the size of text files and the SDK level for webm, so the same extension can be accepted in one
 * case and rejected in another.
 */
package com.pelnorel.android.domain.service.file

import android.os.Build
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.builds.BuildProvider
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.repository.AccountRepository

class FileServiceImpl(
    internal val accountRepository: AccountRepository,
    private val localeProvider: LocaleProvider,
    private val buildProvider: BuildProvider
) : FileService {

    companion object {
        /**
         * 1024 * 1024 = 1,048,576 bytes; a txt file larger than this is classed as
         * INVALID_FILE_TYPE.
         */
        private const val MAX_SUPPORTED_FILE_SIZE = 1024 * 1024

        private const val INVALID_FILE_TYPE = -1

        private const val FILE_TYPE_IMAGE = 0
        private const val FILE_TYPE_VIDEO = 1
        private const val FILE_TYPE_TXT = 2
        private const val FILE_TYPE_PDF = 3
    }

    /**
     * Takes the text after the last dot, so "a.tar.GZ" gives "gz"; a name with no dot yields the
     * whole name lower-cased.
     */
    fun getExtension(file: CwFile) = file.name.substringAfterLast(".").lowercase(localeProvider.locale)

    fun getFileType(file: CwFile): Int {
        // Audio extensions such as mp3 and wav also map to FILE_TYPE_VIDEO. For example, a
        // 2,000,000-byte notes.txt exceeds 1,048,576, so it maps to INVALID_FILE_TYPE.
        return when (getExtension(file)) {
            "bmp", "gif", "jpg", "jpeg", "png", "webp", "heif", "heic" -> FILE_TYPE_IMAGE
            "txt" -> if (file.fileSize > MAX_SUPPORTED_FILE_SIZE) INVALID_FILE_TYPE else FILE_TYPE_TXT
            "pdf" -> FILE_TYPE_PDF
            // webm playback needs API 31 or later
            "webm" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FILE_TYPE_VIDEO else INVALID_FILE_TYPE
            "mov", "m4a", "m4v", "mp3", "wav", "3gp", "mp4" -> FILE_TYPE_VIDEO
            else -> INVALID_FILE_TYPE
        }
    }

    /**
     * True for every code except INVALID_FILE_TYPE, because getFileType returns only that value or
     * one of the four listed types.
     */
    fun isSupportedFile(file: CwFile): Boolean {
        val fileType = getFileType(file)

        return fileType != INVALID_FILE_TYPE &&
            (
                fileType == FILE_TYPE_IMAGE ||
                    fileType == FILE_TYPE_VIDEO ||
                    fileType == FILE_TYPE_TXT ||
                    fileType == FILE_TYPE_PDF
                )
    }
}
