package com.pelnorel.android.shard.log

/**
 * Groups the data class describing an uploaded file.
 */
object FileUploadTrack {
    /**
     * Where the uploaded file came from; sent as its lowercase value.
     */
    enum class Source(val value: String) {
        FILE("file"),
        CAMERA("camera"),
        LIBRARY("library"),
        VOICE("voice");

        override fun toString(): String = value
    }

    /**
     * Equality and hashing use all six fields.
     */
    data class UploadFileInfo(
        val mimeType: String,
        val width: Int,
        val height: Int,
        val pixelSize: Long,
        val fileSize: Long,
        val isImageFile: Boolean
    )
}
