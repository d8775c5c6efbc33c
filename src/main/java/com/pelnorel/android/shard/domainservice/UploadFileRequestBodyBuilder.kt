package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.model.MediaFile
import kotlinx.serialization.json.JsonObject
import okhttp3.MultipartBody

/**
 * Builds the upload host's multipart form for one file from its pre-upload descriptor.
 */
interface UploadFileRequestBodyBuilder {

    fun buildMultipartBody(file: MediaFile, json: JsonObject): MultipartBody
}
