/*
 * Declares the client operations that send commands to the server and report back through a
 * callback taking a Status and a JSON object. These cover maintenance checks, request building,
 * plain posts, room form submission and profile image upload.
 */
package com.pelnorel.android.shard.network

import com.pelnorel.android.domain.model.Profile
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import java.io.File

interface CwAPIClient {

    fun checkMaintenance(callback: (Status, JsonObject) -> Unit, emitEvent: Boolean)

    fun buildRequest(command: String, params: CwAPIParams<String, *>?, forceRequestKcw: Boolean): Request

    fun postRequest(
        command: String,
        params: CwAPIParams<String, *>?,
        callback: (Status, JsonObject) -> Unit,
        forceRequestKcw: Boolean
    )

    fun submitRoomForm(command: String, params: CwAPIParams<String, *>, callback: (Status, JsonObject) -> Unit)

    fun uploadProfileImage(
        command: String,
        file: File,
        scope: Profile.Scope,
        callback: (Status, JsonObject) -> Unit
    )

    companion object
}

/**
 * Works only when the receiver is a CwAPIClientImpl, because it casts to that class, and it always
 * passes false for forceRequestKcw.
 */
fun CwAPIClient.sendRequest(command: String, params: CwAPIParams<String, *>?, callback: ApiPostResponseCallback) {
    (this as CwAPIClientImpl).postRequest(command, params, callback, false)
}
