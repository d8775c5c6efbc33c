/*
 * Builds a multipart/form-data body for a media file upload. It copies signing and upload fields
 * from a server-supplied JSON object into form parts, each under a fixed form field name. It also
 * adds fixed Content-Type and server-side-encryption parts, then appends the file itself. Parts go
 * into the body in the order they are added, so every form field comes before the file part. A
 * missing JSON key stops the build with a NullPointerException, and no body is returned.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.model.MediaFile
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadFileRequestBodyBuilderImpl(private val boundaryProvider: BoundaryProvider) :
    UploadFileRequestBodyBuilder {

    /**
     * Every JSON-backed field follows the same pattern: it reads the element's primitive string
     * content and adds it as a part under its own Content-Disposition header. A JSON element that
     * is an object or an array makes jsonPrimitive throw instead.
     */
    override fun buildMultipartBody(file: MediaFile, json: JsonObject): MultipartBody {
        // The boundary is a random UUID chosen by the builder
        val builder = MultipartBody.Builder().also {
            it.setType(MultipartBody.FORM)
        }

        // The form field named "key" takes its value from the JSON "uri" entry, not from the JSON
        // "key" entry.
        val uriHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"key\"")
            .build()

        // addPart returns the builder, which is never null, so the elvis throws only when the key
        // is absent. Parts added before the missing key are simply discarded with the builder.
        json["uri"]?.jsonPrimitive?.content?.let {
            builder.addPart(uriHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val algorithmHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-algorithm\"")
            .build()

        json["algorithm"]?.jsonPrimitive?.content?.let {
            builder.addPart(algorithmHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val dateHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-date\"")
            .build()

        json["date"]?.jsonPrimitive?.content?.let {
            builder.addPart(dateHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val credentialHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-credential\"")
            .build()

        json["credential"]?.jsonPrimitive?.content?.let {
            builder.addPart(
                credentialHeader,
                it.toRequestBody()
            )
        } ?: throw NullPointerException()

        val aclHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"acl\"")
            .build()

        json["acl"]?.jsonPrimitive?.content?.let {
            builder.addPart(aclHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val dispositionHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"Content-Disposition\"")
            .build()

        // The JSON "disposition" value becomes a form field named Content-Disposition. This is
        // separate from the part's own Content-Disposition header.
        json["disposition"]?.jsonPrimitive?.content?.let {
            builder.addPart(
                dispositionHeader,
                it.toRequestBody()
            )
        } ?: throw NullPointerException()

        val contentTypeHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"Content-Type\"")
            .build()
        // This form field is always application/octet-stream, whatever the file is. The file part
        // below is sent with the media type binary/octet-stream instead.
        builder.addPart(contentTypeHeader, DEFAULT_MIME_TYPE.toRequestBody())

        val successActionRedirectHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"success_action_redirect\"")
            .build()

        json["redirect"]?.jsonPrimitive?.content?.let {
            builder.addPart(successActionRedirectHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val amzServerSideEncryptionHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-server-side-encryption\"")
            .build()
        // The encryption field is fixed to AES256 and does not come from the JSON.
        builder.addPart(
            amzServerSideEncryptionHeader,
            "AES256".toRequestBody()
        )

        val amzSecurityTokenHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-security-token\"")
            .build()

        json["auth_token"]?.jsonPrimitive?.content?.let {
            builder.addPart(amzSecurityTokenHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val policyHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"policy\"")
            .build()

        json["policy"]?.jsonPrimitive?.content?.let {
            builder.addPart(policyHeader, it.toRequestBody())
        } ?: throw NullPointerException()

        val amzSignatureHeader = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"x-amz-signature\"")
            .build()

        json["signature"]?.jsonPrimitive?.content?.let {
            builder.addPart(
                amzSignatureHeader,
                it.toRequestBody()
            )
        } ?: throw NullPointerException()

        // The filename comes from the JSON "key" entry without a null check. If that key is
        // absent, the template writes filename="null" and no exception is thrown.
        val fileHeader = Headers.Builder()
            .add(
                "Content-Disposition",
                "form-data; name=\"file\"; filename=\"${json["key"]?.jsonPrimitive?.content}\""
            )
            .build()
        // The file is added last, after all the form fields.
        builder.addPart(
            fileHeader,
            file.toRequestBody("binary/octet-stream".toMediaType())
        )
        return builder.build()
    }

    companion object {
        private const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
