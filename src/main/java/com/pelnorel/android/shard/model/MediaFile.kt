/*
 * Describes a media file that can become an OkHttp request body for upload. It can also be
 * deleted, removed or released.
 */
package com.pelnorel.android.shard.model

import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody

interface MediaFile {
    val extension: String
    val name: String
    val title: String
    val mimeType: String
    val uri: Uri
    val size: Long
    val isImage: Boolean
    fun delete(): Boolean
    fun remove(): Boolean
    val isUploaded: Boolean

    fun toRequestBody(mediaType: MediaType): RequestBody

    fun release()
}
