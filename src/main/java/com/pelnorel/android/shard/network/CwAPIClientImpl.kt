/*
 * Sends commands to a server gateway over OkHttp and turns each JSON reply into a Status plus a
 * result object handed to a callback. postRequest builds a form-encoded POST with buildRequest,
 * while submitRoomForm and uploadProfileImage build multipart bodies and put the token and uuid in
 * the query string. All three end in enqueueRequest, which picks an OkHttp client by command,
 * reads the {"status","result"} envelope and, on a 503, runs checkMaintenance. Other failed
 * replies go to dispatchAuthorizeError. That method may queue the request in the pendingRequests
 * list it shares with the login flow and start an automatic login, throw errors that
 * enqueueRequest posts to ApiCallErrorEventBus, or pass a Failure object shaped for the command.
 */
package com.pelnorel.android.shard.network

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.hasKey
import com.pelnorel.android.core.ext.withField
import com.pelnorel.android.datasource.remote.AuthorizeErrorHandler
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.AuthorizeErrorHandlerImpl
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.application.login.LoginProcessStateHolder
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.error.LoginByIdTokenException
import com.pelnorel.android.shard.error.PreRegisterByIdTokenException
import com.pelnorel.android.shard.event.MaintenanceEvent
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.network.Status.Failure
import com.pelnorel.android.shard.network.Status.Success
import com.pelnorel.android.shard.network.internal.PendingRequest
import com.pelnorel.android.shard.service.maintenance.MaintenanceEventNotifier
import com.pelnorel.android.shard.service.maintenance.MaintenanceEventService
import com.pelnorel.android.shard.tracker.Tracker
import dagger.Lazy
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.simple.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.UUID

/**
 * Several collaborators are cast to concrete classes at their call sites: meProvider to MeImpl,
 * multiAccountUseCaseProvider to MultiAccountUseCaseImpl, getCurrentPlanUseCaseProvider to
 * GetCurrentPlanUseCaseImpl, loginProcessStateHolder to LoginProcessStateHolderImpl,
 * authorizeErrorHandler to AuthorizeErrorHandlerImpl and maintenanceEventNotifier to
 * MaintenanceEventService. Injecting any other implementation would throw ClassCastException at
 * the point of use.
 */
class CwAPIClientImpl(
    private val meProvider: Lazy<Me>,
    private val context: Context,
    private val maintenanceEventNotifier: MaintenanceEventNotifier,
    private val securePrefs: SharedPreferences,
    private val sharedPrefs: SharedPreferences,
    private val apiConfig: ApiConfigImpl,
    private val multiAccountUseCaseProvider: Lazy<MultiAccountUseCase>,
    private val getCurrentPlanUseCaseProvider: Lazy<GetCurrentPlanUseCase>,
    private val defaultClient: OkHttpClient,
    private val imageUploadClient: OkHttpClient,
    private val authClient: OkHttpClient,
    private val authorizeLock: AuthorizeLock,
    private val pendingRequestProcessor: PendingRequestProcessor,
    private val loginProcessStateHolder: LoginProcessStateHolder,
    private val tracker: Tracker,
    private val logger: Logger,
    private val localeProvider: LocaleProvider,
    private val buildConfigProvider: BuildConfigProvider,
    private val authorizeErrorHandler: AuthorizeErrorHandler
) : CwAPIClient {

    init {
        // Adds a listener that wraps this client to the processor's listener list. This runs once
        // for each constructed instance, so every new client adds one more entry.
        pendingRequestProcessor.requestListeners.add(
            pendingRequestProcessor.PendingRequestListener(this)
        )
    }

    /**
     * Every Failure callback receives this shared empty object, so callers never get a null
     * result. It is assigned after the init block above has run, so nothing reached from init may
     * read it.
     */
    internal val emptyJsonObject = JsonObject(emptyMap<String, JsonElement>())

    /**
     * Only the language code is sent. The callback receives Failure on any transport, HTTP, body,
     * parse or status error. When emitEvent is true, a valid reply emits a MaintenanceEvent and
     * reports Status.Maintenance. When emitEvent is false, it reports Success with {"status":
     * code, "url": link}.
     */
    override fun checkMaintenance(
        callback: (Status, JsonObject) -> Unit,
        emitEvent: Boolean
    ) {
        val params = CwAPIParams<String, Any?>(1).apply {
            put("lang", localeProvider.languageCode)
        }
        // forceRequestKcw is false, so buildApiUrl chooses the host from the current plan. The
        // request is built without query credentials, like any other buildRequest call.
        val request = buildRequest("api_check_maintenance", params, false)
        // This uses defaultClient directly instead of enqueueRequest. Because enqueueRequest calls
        // this method on a 503, routing it back through enqueueRequest could make a failing check
        // start another check.
        val call = defaultClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(Failure, emptyJsonObject)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // The body of an unsuccessful response is never read, so the response is
                    // closed here to release its connection.
                    response.close()
                    callback(Failure, emptyJsonObject)
                    return
                }
                val responseBody = response.body
                if (responseBody == null) {
                    callback(Failure, emptyJsonObject)
                    return
                }
                val responseString = try {
                    // use closes the body even when string() throws, for example on a connection
                    // dropped midway.
                    responseBody.use { it.string() }
                } catch (throwable: Throwable) {
                    callback(Failure, emptyJsonObject)
                    return
                }
                try {
                    val json = Json.parseToJsonElement(responseString)
                    // A root that is not an object, or a missing or non-object key, collapses to
                    // the empty object, so the status test below reports Failure instead of
                    // failing on a cast.
                    val result = (json as? JsonObject)?.get("result") as? JsonObject ?: emptyJsonObject
                    val status = (json as? JsonObject)?.get("status") as? JsonObject ?: emptyJsonObject
                    // A status object without a "success" key throws at !!, and so does a
                    // non-boolean value. The catch at the end turns both into Failure.
                    if (status.isEmpty() || !status["success"]!!.jsonPrimitive.boolean) {
                        callback(Failure, emptyJsonObject)
                        return
                    }
                    // Missing keys become empty strings. A blank status name is treated as
                    // Failure, but a blank info URL is accepted.
                    val maintenanceStatusName = result["maintenance_status"]?.jsonPrimitive?.content ?: ""
                    val maintenanceInfoUrl = result["maintenance_info_url"]?.jsonPrimitive?.content ?: ""
                    if (maintenanceStatusName.isBlank()) {
                        callback(Failure, emptyJsonObject)
                        return
                    }
                    // For example, "complete_stop" gives 1 and "released" gives 2. An unrecognised
                    // name gives -1, and that still counts as a valid reply.
                    val maintenanceStatus = when (maintenanceStatusName) {
                        "temporary_stop" -> 0
                        "complete_stop" -> 1
                        "released" -> 2
                        else -> -1
                    }
                    val maintenanceEvent = MaintenanceEvent(maintenanceStatus, maintenanceInfoUrl)
                    if (emitEvent) {
                        // The emit runs on a GlobalScope coroutine that is not tied to any
                        // lifecycle. The callback below can therefore run before collectors of
                        // eventFlow see the event.
                        GlobalScope.launch {
                            (maintenanceEventNotifier as MaintenanceEventService).eventFlow.emit(maintenanceEvent)
                        }
                        // With emitEvent set, the caller receives only Status.Maintenance and an
                        // empty object. The status code and URL travel in the event alone.
                        callback(Status.Maintenance, emptyJsonObject)
                    } else {
                        // Callback with immediate result
                        callback(Status.Success, buildJsonObject {
                            // maintenanceStatus is stored as a number here, not the server's name.
                            // For example, "temporary_stop" becomes 0.
                            put("status", maintenanceStatus)
                            put("url", maintenanceInfoUrl)
                        })
                    }
                } catch (throwable: Throwable) {
                    callback(Failure, emptyJsonObject)
                }
            }
        })
    }

    /**
     * Used by postRequest and checkMaintenance. The URL is built with authorized=false, so the
     * token and uuid travel as the form fields _t and uuid rather than in the query string.
     * Missing preferences become empty strings, so the request is still sent.
     */
    override fun buildRequest(
        command: String,
        params: CwAPIParams<String, *>?,
        forceRequestKcw: Boolean
    ): Request {
        return Request.Builder().apply {
            header("User-Agent", apiConfig.userAgent)
            url(
                buildApiUrl(
                    command = command,
                    authorized = false,
                    forceRequestKcw = forceRequestKcw
                )
            )
            val uuid = securePrefs.getString("UUID", null).orEmpty()
            val token = securePrefs.getString("token", null).orEmpty()
            val pdata = if (params == null) {
                "{}"
            } else {
                // A null params sends "{}", so the pdata field always holds a JSON object text.
                JSONObject.toJSONString(params)!!
            }
            // Build request
            val body = FormBody.Builder().apply {
                add("_t", token)
                add("pdata", pdata)
                add("uuid", uuid)
            }
            method("POST", body.build())
            // The command is set as the OkHttp request tag, so in-flight calls can be matched to
            // their command.
            tag(command)
        }.build()
    }

    override fun postRequest(
        command: String,
        params: CwAPIParams<String, *>?,
        callback: (Status, JsonObject) -> Unit,
        forceRequestKcw: Boolean
    ) {
        // Sending request

        val request = buildRequest(
            command = command,
            params = params,
            forceRequestKcw = forceRequestKcw
        )

        // There is no file or scope, and queue-on-authorize is false. dispatchAuthorizeError
        // stores these same values in a PendingRequest if reauthorization is needed.
        enqueueRequest(
            file = null,
            scope = null,
            command = command,
            request = request,
            params = params,
            insertToRequestQueueOnAuthorize = false,
            callback = callback
        )
    }

    /**
     * The icon file is required. A missing or nonexistent file reports Failure synchronously on
     * the caller's thread, before any network call. Optional values must have exact types: room_id
     * must be a Long, and public, add_room_version and join_need_accept must be Ints. A value of
     * another type becomes "", and its part is left out. For example, public = 1 sends "1", but
     * public = "1" sends nothing.
     */
    override fun submitRoomForm(
        command: String,
        params: CwAPIParams<String, *>,
        callback: (Status, JsonObject) -> Unit
    ) {
        // Submitting room form

        val roomId = params.get("room_id")?.let { (it as? Long)?.toString(10).orEmpty() }.orEmpty()
        val name = params.get("name")?.toString().orEmpty()
        val description = params.get("description")?.toString().orEmpty()
        val public = params.get("public")?.let { (it as? Int)?.toString().orEmpty() }.orEmpty()
        val addRoomVersion =
            params.get("add_room_version")?.let { (it as? Int)?.toString().orEmpty() }.orEmpty()
        val joinNeedAccept =
            params.get("join_need_accept")?.let { (it as? Int)?.toString().orEmpty() }.orEmpty()
        // An icon that is not a File counts the same as a missing one.
        val file = params.get("icon") as? File
        if (file?.exists() != true) {
            callback(Failure, emptyJsonObject)
            return
        }
        // The boundary is a random UUID. The same value is repeated in the
        // Content-Type header below, so both must stay in step.
        val boundary = UUID.randomUUID().toString()
        // The name, description, preset=group, icon_type=upload and icon parts are always sent,
        // even when name or description is empty. The remaining parts are added only when present.
        val multipartBodyBuilder = MultipartBody.Builder(boundary).apply {
            setType(MultipartBody.FORM)
            // Multipart body builder initialized
            addPart(
                Headers.Builder()
                    .add("Content-Disposition", "form-data; name=\"name\"")
                    .build(),
                name.toRequestBody()
            )
            // Added 'name' part
            addPart(
                Headers.Builder()
                    .add("Content-Disposition", "form-data; name=\"description\"")
                    .build(),
                description.toRequestBody()
            )
            // Added 'description' part
            addPart(
                Headers.Builder()
                    .add("Content-Disposition", "form-data; name=\"preset\"")
                    .build(),
                "group".toRequestBody()
            )
            // Added 'preset' part
            addPart(
                Headers.Builder().add("Content-Disposition", "form-data; name=\"icon_type\"")
                    .build(),
                "upload".toRequestBody()
            )
            // Added 'icon_type' part
            addPart(
                Headers.Builder()
                    .add(
                        "Content-Disposition",
                        "form-data; name=\"icon\"; filename=\"${file.name}\""
                    )
                    .build(),
                file.asRequestBody(
                    getMimeType(file.name).toMediaType()
                )
            )
            // Added file part
            if (roomId.isNotBlank()) {
                // This part is sent only when room_id was a Long, since any other type produced a
                // blank string above.
                addPart(
                    Headers.Builder().add("Content-Disposition", "form-data; name=\"room_id\"")
                        .build(),
                    roomId.toRequestBody()
                )
            }
            // A role that is missing or not a Map sends no role parts.
            val role = params.get("role") as? Map<*, *> ?: emptyMap<Any, Any>()
            role.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // Only entries with a Long key and a String value are sent, as role[key]. For
                // example, {12L to "admin"} sends role[12]=admin, while an Int key 12 or a
                // non-String value is skipped without error.
                if (key is Long && value is String) {
                    addPart(
                        Headers.Builder()
                            .add("Content-Disposition", "form-data; name=\"role[" + key + "]\"")
                            .build(),
                        value.toRequestBody()
                    )
                }
            }
            if (public.isNotBlank()) {
                // Adding public part
                addPart(
                    Headers.Builder().add("Content-Disposition", "form-data; name=\"public\"")
                        .build(),
                    public.toRequestBody()
                )
            }
            if (addRoomVersion.isNotBlank()) {
                // Adding add_room_version part
                addPart(
                    Headers.Builder()
                        .add("Content-Disposition", "form-data; name=\"add_room_version\"")
                        .build(),
                    addRoomVersion.toRequestBody()
                )
            }
            if (joinNeedAccept.isNotBlank()) {
                // Adding join_need_accept part
                addPart(
                    Headers.Builder()
                        .add("Content-Disposition", "form-data; name=\"join_need_accept\"")
                        .build(),
                    joinNeedAccept.toRequestBody()
                )
            }
        }
        // authorized=true puts _t and uuid in the query string, because this multipart body
        // carries no credential fields.
        val url = buildApiUrl(
            command = command,
            authorized = true,
            forceRequestKcw = false
        )
        val multipartBody = multipartBodyBuilder.build()

        // Building submission request
        val request = Request.Builder().apply {
            url(url)
            method("POST", multipartBody)
            // The length comes from the built multipart body, so it must be computed after every
            // part has been added.
            header("Content-Length", multipartBody.contentLength().toString(10))
            addHeader("Content-Type", "multipart/form-data; boundary=$boundary")
        }.build()

        // Unlike postRequest, this request is marked to be queued again on authorize.
        enqueueRequest(
            file = null,
            scope = null,
            command = command,
            request = request,
            params = params,
            insertToRequestQueueOnAuthorize = true,
            callback = callback
        )
    }

    /**
     * The command selects the form field names. "edit_profile_avatar_image" uses
     * avatar_upload_file and avatar_priv, and "edit_profile_cover_image" uses cover_upload_file
     * and cover_priv. Any other command, or a missing file, reports Failure synchronously without
     * a request.
     */
    override fun uploadProfileImage(
        command: String,
        file: File,
        scope: Profile.Scope,
        callback: (Status, JsonObject) -> Unit
    ) {
        if (file.exists().not()) {
            callback(Failure, emptyJsonObject)
            return
        }
        val params: Pair<String, String> = when (command) {
            "edit_profile_avatar_image" -> {
                "avatar_upload_file" to "avatar_priv"
            }

            "edit_profile_cover_image" -> {
                "cover_upload_file" to "cover_priv"
            }

            else -> {
                callback(Failure, emptyJsonObject)
                return
            }
        }
        // paramName names the file part and scopeParamName names the part carrying scope.value.
        val (paramName, scopeParamName) = params
        val boundary: String =
            UUID.randomUUID().toString()
        val builder: MultipartBody.Builder =
            MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
        builder.addPart(
            Headers.Builder()
                .add(
                "Content-Disposition",
                "form-data; name=\"$paramName\"; filename=\"${file.name}\""
                ).build(),
            file.asRequestBody(getMimeType(file.name).toMediaType())
        )
        builder.addPart(
            Headers.Builder()
                .add(
                "Content-Disposition",
                "form-data; name=\"$scopeParamName\""
                ).build(),
            scope.value.toRequestBody()
        )
        // The body is complete after these two parts. There are no other form fields, and the
        // credentials go in the URL.
        val requestBody: RequestBody = builder.build()
        val url =
            buildApiUrl(command, true, false)
        val request: Request =
            Request.Builder()
                .url(url)
                .method("POST", requestBody)
                .header(
                    "Content-Length",
                    requestBody.contentLength().toString(10)
                ).addHeader(
                    "Content-Type",
                    "multipart/form-data; boundary=$boundary"
                ).build()

        // The file and scope are passed on so a queued PendingRequest keeps them. params is null,
        // and queue-on-authorize is true.
        enqueueRequest(file, scope, command, request, null, true, callback)
    }

    /**
     * For example, "photo.jpeg" gives the extension "jpeg", which MimeTypeMap maps to image/jpeg.
     * A null or blank name, or an extension the platform does not know, falls back to
     * application/octet-stream.
     */
    private fun getMimeType(filename: String?): String {
        val fileExt = if (filename.isNullOrBlank()) {
            ""
        } else {
            // The extension is taken after the last dot, e.g. "icon.PNG" gives "png". A name
            // without a dot is used whole, since lastIndexOf returns -1.
            filename.substring(filename.lastIndexOf(".") + 1).lowercase(Locale.US)
        }
        // Determine MIME type for file
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
            ?: "application/octet-stream"
    }

    /**
     * This is the common send path for every request except the maintenance check. The callback
     * runs on OkHttp's callback thread. For some errors dispatchAuthorizeError returns without
     * calling it, either keeping it in a PendingRequest or handling the error through UI, so
     * callers cannot count on one callback for every request.
     */
    private fun enqueueRequest(
        file: File?,
        scope: Profile.Scope?,
        command: String,
        request: Request,
        params: CwAPIParams<String, *>?,
        insertToRequestQueueOnAuthorize: Boolean,
        callback: (Status, JsonObject) -> Unit
    ) {
        // The client is chosen by command string alone. The upload and room commands use
        // imageUploadClient, the login and pre-register commands use authClient, and every other
        // command uses defaultClient.
        val client = when (command) {
            "add_room", "edit_profile_cover_image", "edit_profile_avatar_image", "update_room" -> {
                imageUploadClient
            }
            "api_id_token_pre_register", "api_login", "api_id_token_login", "api_token_login" -> {
                authClient
            }
            else -> {
                defaultClient
            }
        }
        client
            .newCall(request)
            .enqueue(object : Callback {
                // A transport failure reports Failure at once. It never triggers a maintenance
                // check.
                override fun onFailure(
                    call: Call,
                    throwable: IOException
                ) {
                    // API call failed
                    callback(Failure, emptyJsonObject)
                }

                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    // A non-2xx reply is closed unread. "logout" always gets Failure. For other
                    // commands a 503 hands the caller's own callback to checkMaintenance with
                    // emitEvent=true, so the caller receives Maintenance or Failure from that
                    // check instead of from its own command.
                    if (response.isSuccessful.not()) {
                        response.close()
                        if (command == "logout") {
                            // Logout failed
                            callback(Failure, emptyJsonObject)
                        } else {
                            if (response.code == HttpURLConnection.HTTP_UNAVAILABLE) {
                                checkMaintenance(
                                    callback = callback,
                                    emitEvent = true
                                )
                            } else {
                                // Response not successful
                                callback(Failure, emptyJsonObject)
                            }
                        }
                        return
                    }
                    // With no body there is nothing to parse, so the request fails.
                    val responseBody = response.body ?: run {
                        // Response body is null
                        callback(Failure, emptyJsonObject)
                        return
                    }
                    try {
                        // The body is decoded straight from the byte stream, and use closes it
                        // whether or not decoding succeeds.
                        val rootElement: JsonElement = responseBody.use { body ->
                            Json.decodeFromStream(JsonElement.serializer(), body.byteStream())
                        }
                        // jsonObject throws if the root is not an object. The outer catch logs
                        // that and reports Failure.
                        val rawRoot = rootElement.jsonObject
                        val result: JsonObject = rawRoot["result"] as? JsonObject ?: emptyJsonObject
                        val status: JsonObject = rawRoot["status"] as? JsonObject ?: emptyJsonObject

                        // On success the callback receives result, which is the empty object when
                        // the reply has no object "result".
                        if (status.isNotEmpty() && status["success"]!!.jsonPrimitive.boolean) {
                            // Response successful
                            callback(Success, result)
                        } else {
                            // Handle error case
                            try {
                                // Only the three exception types below are turned into event-bus
                                // posts followed by Failure. Anything else thrown here, including
                                // the IllegalStateException wrapper made in
                                // dispatchAuthorizeError, reaches the outer catch.
                                dispatchAuthorizeError(
                                    result = result,
                                    status = status,
                                    insertToRequestQueueOnAuthorize = insertToRequestQueueOnAuthorize,
                                    command = command,
                                    params = params,
                                    file = file,
                                    scope = scope,
                                    callback = callback
                                )
                            } catch (authorizeError: CwAuthorizeError) {
                                // Post to the ApiCallErrorEventBus
                                ApiCallErrorEventBus.post(
                                    CwAuthorizeError.CwAuthorizeErrorEvent(authorizeError)
                                )
                                callback(Failure, emptyJsonObject)
                            } catch (loginByIdTokenException: LoginByIdTokenException) {
                                // Post to the ApiCallErrorEventBus for LoginByIdTokenException
                                ApiCallErrorEventBus.post(
                                    LoginByIdTokenException.LoginByIdTokenExceptionEvent(
                                        loginByIdTokenException
                                    )
                                )
                                callback(Failure, emptyJsonObject)
                            } catch (preRegisterByIdTokenException: PreRegisterByIdTokenException) {
                                // Post to the ApiCallErrorEventBus for PreRegisterByIdTokenException
                                ApiCallErrorEventBus.post(
                                    PreRegisterByIdTokenException.PreRegisterByIdTokenExceptionEvent(
                                        preRegisterByIdTokenException
                                    )
                                )
                                callback(Failure, emptyJsonObject)
                            }
                        }
                    } catch (throwable: Throwable) {
                        // Log the exception together with the command
                        logger.e(
                            "command: $command",
                            throwable,
                            tag = "CwAPIClientImpl",
                            report = true
                        )
                        // Every throwable is logged with report=true, and both branches report
                        // Failure. Only an OutOfMemoryError also shows a notice.
                        if (throwable is OutOfMemoryError) { // Displaying out of memory error
                            context.showNotice(false, R.string.out_of_memory_error)
                            callback(Failure, emptyJsonObject)
                        } else {
                            callback(Failure, emptyJsonObject)
                        }
                    }
                }
            })
    }

    /**
     * The error string comes from the first source that applies. That is status.live_error_message
     * first; then result.error, only for set_reaction and unset_reaction; then result.message; and
     * finally status.message, where an array gives its first element. For example, status
     * {"message":["NO LOGIN"]} gives "NO LOGIN". The method then dispatches on that string by
     * calling the callback, queuing the request, returning, or throwing.
     */
    private fun dispatchAuthorizeError(
        result: JsonObject,
        status: JsonObject,
        insertToRequestQueueOnAuthorize: Boolean,
        command: String,
        params: CwAPIParams<String, *>?,
        file: File?,
        scope: Profile.Scope?,
        callback: (Status, JsonObject) -> Unit
    ) {
        val error = if (status.hasKey("live_error_message")) {
            status["live_error_message"]?.jsonPrimitive?.content.orEmpty()
        } else if ((command == "set_reaction" || command == "unset_reaction") && result.hasKey("error")) {
            result["error"]?.jsonPrimitive?.content.orEmpty()
        } else if (result.hasKey("message")) {
            result["message"]?.jsonPrimitive?.content.orEmpty()
        } else {
            // The String branch is reached only through the "" default when status has no message.
            // An empty array throws at index 0, and enqueueRequest's outer catch turns that into
            // Failure.
            when (val messageValue = status["message"] ?: "") {
                is String -> messageValue
                is JsonElement -> when (messageValue) {
                    is JsonPrimitive -> messageValue.content
                    is JsonArray -> (messageValue[0] as? JsonPrimitive)?.content.orEmpty()
                    else -> messageValue.toString()
                }
                else -> ""
            }
        }
        // uuidDat is filled only for UUID ERROR, where it holds uuid_dat serialized with an added
        // "plan" field, and for SSO ERROR, where it holds redirect_url. A UUID ERROR without
        // uuid_dat or plan throws here, before any handler runs, and enqueueRequest reports
        // Failure.
        val uuidDat: String = when (error) {
            "UUID ERROR" -> {
                result["uuid_dat"]!!.jsonObject
                    .withField(
                        "plan",
                        JsonPrimitive((result["plan"]?.jsonPrimitive?.content ?: throw NullPointerException()))
                    ).toString()
            }

            "SSO ERROR" -> {
                (result["redirect_url"] as? JsonPrimitive)?.content.orEmpty()
            }

            else -> {
                ""
            }
        }
        when (error) {
            "NO LOGIN", "INVALID TOKEN" -> {
                Thread.currentThread().name
                // While a login is already running, the request and its callback are stored for
                // later, and the callback is not called here.
                if ((loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.get()) { // Login already in progress, adding to pending queue
                    // The list itself is the monitor, and the same one is used below. Any other
                    // code adding to or removing from it has to lock on it as well.
                    synchronized(pendingRequestProcessor.pendingRequests) {
                        pendingRequestProcessor.pendingRequests.add(
                            PendingRequest(
                                command,
                                params,
                                insertToRequestQueueOnAuthorize,
                                file,
                                scope,
                                callback
                            )
                        )
                    }
                    return
                }
                val accountCount = (multiAccountUseCaseProvider.get() as MultiAccountUseCaseImpl).getAccountCount().toString()
                // Three outcomes are possible. OTHER_LOCKED fails at once without queuing.
                // ALREADY_LOCKED queues the request and waits for the login already holding the
                // lock. Any other result queues the request and then starts the login itself.
                val lockResult = authorizeLock.lock(accountCount)
                if (lockResult == AuthorizeLock.LockResult.OTHER_LOCKED) {
                    callback(Failure, emptyJsonObject)
                    return
                }
                // The request is queued before the ALREADY_LOCKED test so that both the waiting
                // path and the logging-in path keep it.
                synchronized(pendingRequestProcessor.pendingRequests) {
                    pendingRequestProcessor.pendingRequests.add(
                        PendingRequest(
                            command,
                            params,
                            insertToRequestQueueOnAuthorize,
                            file,
                            scope,
                            callback
                        )
                    )
                }
                // Some other caller holds the lock for this login, so starting a second login here
                // is skipped.
                if (lockResult == AuthorizeLock.LockResult.ALREADY_LOCKED) {
                    return
                }
                try {
                    // Attempting automatic login due to reauthorize
                    tracker.sendDebugLog("auto_login_for_reauthorise")
                    // runBlocking keeps the OkHttp callback thread busy until login() finishes. A
                    // failed login is swallowed, and the request stays in the queue where it was
                    // added above.
                    runBlocking {
                        (meProvider.get() as MeImpl).login()
                    }
                    return
                } catch (throwable: Throwable) {
                    return
                }
            }
            "KCW RELOAD" -> throw CwAuthorizeError("kcw_reload", error)
            // The login screen opens the two-step screen with these arguments (TwoStepAuthActivity).
            "MFA REQUIRED" -> throw CwAuthorizeError("mfa_required", error, bundleOf(
                "EMAIL" to params?.get("email")?.toString(),
                "PASSWORD" to params?.get("password")?.toString(),
                "MFA_TOKEN" to (result["mfa_token"] as? JsonPrimitive)?.content,
                "ACCOUNT_ID" to (result["aid"] as? JsonPrimitive)?.content?.toLongOrNull(),
                "MAIN_MFA_TYPE" to (result["main_mfa_type"] as? JsonPrimitive)?.content,
                "BACKUP_MFA_TYPES" to (result["backup_mfa_types"] as? JsonArray)?.map { it.jsonPrimitive.content }?.toTypedArray(),
                "SMS_NUMBER" to (result["sms_number"] as? JsonPrimitive)?.content,
                "FALLBACK_SMS_NUMBER" to (result["fallback_sms_number"] as? JsonPrimitive)?.content
            ))
            "SUSPENDED_ACCOUNT_ERROR", "INVALID USER", "BAD PAY STATUS",
            "LOCK", "LOCKED", "IAP LIMITED", "BAD LOGIN INFO",
            "NO ACCOUNT INFO USER", "NO TOKEN", "IP ERROR",
            "UUID ERROR", "SSO ERROR", "INTER-ORGANIZATIONAL TRANSITION ERROR" -> {
                // Inside this try, a CwAuthorizeError is rethrown as it is, and any other
                // throwable is wrapped in IllegalStateException. The caller therefore sees either
                // an event-bus error or a generic failure.
                try {
                    // The account id comes from the "aid" param parsed as a Long, otherwise from
                    // the stored account matching the "email" param, otherwise 0. For example, aid
                    // "42" gives 42, and an unknown email with no aid gives 0.
                    val accountId = params.let { (params?.get("aid")?.toString()?.toLongOrNull() ?: (params?.get("email")?.toString()?.let { email ->
                        ((multiAccountUseCaseProvider.get() as MultiAccountUseCaseImpl).findAccount(email))?.accountId
                    })) } ?: 0L
                    // isLoginActivityOpen decides between throwing, so the login screen learns of
                    // the error through the event bus, and showing a notice and navigating.
                    val handler = authorizeErrorHandler as AuthorizeErrorHandlerImpl
                    // Reset the pending authorization state unless the error is to be thrown
                    if (!handler.isLoginActivityOpen) {
                        handler.pendingRequestProcessor.pendingRequests.clear()
                        handler.authorizeLock.unlock()
                        (handler.loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.set(false)
                    }
                    // INVALID USER, LOCK, LOCKED, IAP LIMITED and NO TOKEN have no case here, so
                    // they reach the generic handling below.
                    when (error) {
                        "INTER-ORGANIZATIONAL TRANSITION ERROR" -> {
                            // With the login screen open, the error is thrown for that screen.
                            // Otherwise the user sees a notice and is sent to the top screen.
                            if (handler.isLoginActivityOpen) {
                                throw CwAuthorizeError("iot_error", error)
                            }
                            handler.appContext.showNotice(
                                false,
                                R.string.inter_organizational_transition_processing_user_error_login
                            )
                            handler.appContext.startActivity(TopActivity.createIntent(handler.appContext))
                            return
                        }
                        "BAD PAY STATUS" -> {
                            handler.handleBadPayStatus(error)
                            return
                        }
                        "BAD LOGIN INFO" -> {
                            // The outside-login path shows a forced-logout notice and starts a
                            // logout for the account derived above, which can be 0.
                            if (handler.isLoginActivityOpen) {
                                throw CwAuthorizeError("bad_login_info", error)
                            }
                            handler.appContext.showNotice(false, R.string.error_force_logout)
                            handler.appContext.startActivity(
                                TopActivity.createLogoutIntent(handler.appContext, accountId = accountId)
                            )
                            return
                        }
                        "NO ACCOUNT INFO USER" -> {
                            handler.handleNoAccountInfoUser(error)
                            return
                        }
                        "SUSPENDED_ACCOUNT_ERROR" -> {
                            if (handler.isLoginActivityOpen) {
                                throw CwAuthorizeError("suspended_account_error", error)
                            }
                            handler.appContext.showNotice(false, R.string.error_message_suspended_account)
                            handler.appContext.startActivity(
                                TopActivity.createLogoutIntent(handler.appContext, accountId = accountId)
                            )
                            return
                        }
                        "UUID ERROR" -> {
                            // uuidDat here is the uuid_dat object, with its plan field, serialized
                            // above.
                            handler.handleUuidError(accountId, uuidDat, error)
                            return
                        }
                        "SSO ERROR" -> {
                            // The argument order differs from handleUuidError: here error comes
                            // before uuidDat, which holds the redirect URL.
                            handler.handleSsoError(accountId, error, uuidDat)
                            return
                        }
                        "IP ERROR" -> {
                            // The credentials from the original params are handed on, and each
                            // missing one becomes an empty string.
                            val email = params?.get("email")?.toString() ?: ""
                            val password = params?.get("password")?.toString() ?: ""
                            val previousToken = params?.get("previous_token")?.toString() ?: ""
                            handler.handleIpError(error, email, password, previousToken)
                            return
                        }
                    }
                    // Reached only by the list errors that have no case above.
                    if (handler.isLoginActivityOpen) {
                        throw CwAuthorizeError("generic_error", error)
                    }
                    handler.appContext.showNotice(false, R.string.login_failure)
                    handler.appContext.startActivity(TopActivity.createIntent(handler.appContext))
                    return
                } catch (throwable: Throwable) {
                    // Rethrowing keeps CwAuthorizeError catchable by enqueueRequest's event-bus
                    // handler. Wrapping anything else makes it skip those catches and land in the
                    // logging catch.
                    if (throwable is CwAuthorizeError) {
                        throw throwable
                    } else {
                        throw IllegalStateException(throwable)
                    }
                }
            }
            "MFA LOCKED", "MFA TOKEN ERROR", "MFA TYPE ERROR", "MFA CODE ERROR" -> if ((command == "api_mfa_login" || command == "api_mfa_publish_login_token") && error.isNotBlank()) {
                // For api_mfa_login and api_mfa_publish_login_token, the three lock, token and
                // type errors report {"reason": error}, while MFA CODE ERROR passes the server's
                // result. Other commands receive an empty Failure.
                if (error in setOf("MFA LOCKED", "MFA TOKEN ERROR", "MFA TYPE ERROR")) {
                    callback(Failure, buildJsonObject { put("reason", error) })
                } else {
                    callback(Failure, result)
                }
                return
            } else {
                callback(Failure, emptyJsonObject)
                return
            }
            "THIRD PARTY LOGIN BLOCKED", "LOGIN FAILED",
            "PELNOREL ACCOUNT NOT FOUND", "PELNOREL ACCOUNT ALREADY REGISTERED",
            "KDDI PELNOREL NOT SUPPORTED", "INVALID ID TOKEN" -> {
                // For api_id_token_login the error maps to a code, and anything unlisted becomes
                // LOGIN_FAILED. For example, "INVALID ID TOKEN" gives LOGIN_FAILED.
                if (command == "api_id_token_login") {
                    throw LoginByIdTokenException(when (error) {
                        "PELNOREL ACCOUNT NOT FOUND" -> LoginByIdTokenException.ErrorCode.ACCOUNT_NOT_FOUND
                        "THIRD PARTY LOGIN BLOCKED" -> LoginByIdTokenException.ErrorCode.THIRD_PARTY_BLOCKED
                        "KDDI PELNOREL NOT SUPPORTED" -> LoginByIdTokenException.ErrorCode.KDDI_NOT_SUPPORTED
                        else -> LoginByIdTokenException.ErrorCode.LOGIN_FAILED
                    })
                } else {
                    // For pre-register, only ALREADY REGISTERED has its own code, and every other
                    // error in this group becomes INVALID_ID_TOKEN. Other commands return without
                    // calling the callback.
                    if (command == "api_id_token_pre_register") { // Pre-register error
                        throw PreRegisterByIdTokenException(if (error == "PELNOREL ACCOUNT ALREADY REGISTERED") {
                            PreRegisterByIdTokenException.ErrorCode.ALREADY_REGISTERED
                        } else {
                            PreRegisterByIdTokenException.ErrorCode.INVALID_ID_TOKEN
                        })
                    }
                    return
                }
            }
            else -> {
                // Each command gets the Failure shape it expects. request_contact receives
                // {"message"}, the live commands receive {"live_error_message"}, and these need a
                // non-blank error.
                if (command == "request_contact" && error.isNotBlank()) {
                    callback(Failure, buildJsonObject { put("message", error) })
                } else {
                    if ((command == "check_joinable_live" || command == "start_live") && error.isNotBlank()) {
                        callback(Failure, buildJsonObject { put("live_error_message", error) })
                    } else {
                        // get_message_limitation_info receives the raw result even when the error
                        // is blank.
                        if (command == "get_message_limitation_info") {
                            callback(Failure, result)
                            return
                        }
                        // These three commands receive {"message": error} even when the error is
                        // blank.
                        if (listOf("get_ftux_contact_suggest", "get_ftux_survey_question", "send_ftux_survey_question").contains(command)) {
                            callback(Failure, buildJsonObject { put("message", error) })
                            return
                        }
                        // Reactions receive {"error"}, matching the result.error source used for
                        // them when deriving the error.
                        if (listOf("set_reaction", "unset_reaction").contains(command)) {
                            callback(Failure, buildJsonObject { put("error", error) })
                            return
                        }
                        // Every other command shows a non-blank error as a toast and then receives
                        // the raw result.
                        if (error.isNotBlank()) {
                            context.showToast(error, false)
                        }
                        callback(Failure, result)
                        return
                    }
                }
            }
        }
    }

    /**
     * With forceRequestKcw true, every command keeps the initial host. Otherwise the login, MFA
     * and pre-register commands always use the alternative host, and every other command keeps the
     * initial host only when plan.hasKcwAccess() is true. ServerSetting may then replace the
     * scheme and authority.
     */
    private fun buildApiUrl(
        command: String,
        authorized: Boolean,
        forceRequestKcw: Boolean
    ): String {
        val myId = sharedPrefs.getString("myid", "")
        // The plan is read on every URL build. It drives both the host choice and the
        // search_message path.
        val plan = (getCurrentPlanUseCaseProvider.get() as GetCurrentPlanUseCaseImpl).getCurrentPlan()
        var host = "kcw.kddi.ne.jp"

        if (forceRequestKcw.not()) {
            host = when (command) {
                "api_token_login",
                "api_login",
                "api_id_token_login",
                "api_mfa_publish_login_token",
                "api_mfa_login",
                "api_id_token_pre_register",
                "api_mfa_send" -> "www.pelnorel.com"
                else  -> if (plan.hasKcwAccess()) host else "www.pelnorel.com"
            }
        }
        val originUrl = Uri.Builder().apply {
            // The pelnorel.server setting, when set, takes the scheme, host and port.
            scheme(ServerSetting.scheme("https"))
            encodedAuthority(ServerSetting.authority(host))
            // search_contact uses r/gateway.php. search_message uses fs/gateway.php on Plan.Free
            // and r/gateway.php on any other plan. Every other command uses gateway.php at the
            // root.
            when {
                command == "search_contact" -> {
                    path("r")
                    appendPath("gateway.php")
                }
                command == "search_message" -> {
                    if (plan is Plan.Free) {
                        path("fs")
                        appendPath("gateway.php")
                    } else {
                        path("r")
                        appendPath("gateway.php")
                    }
                }
                else -> {
                    path("gateway.php")
                }
            }
            // Uri.Builder encodes each value, so a command or myid holding reserved characters is
            // still sent intact.
            appendQueryParameter("cmd", command)
            appendQueryParameter("myid", myId)
            appendQueryParameter("_v", "8.15.0")
            appendQueryParameter("_av", "5")
            appendQueryParameter("app_os", "android")
            appendQueryParameter("app_package", "jp.ecstudio.chatworkandroid")
            appendQueryParameter("with_profile", "1")
            appendQueryParameter("ln", localeProvider.languageCode)
            // Only the multipart uploads pass authorized=true. buildRequest sends the same two
            // values in the form body instead, so one request never carries them in both places.
            if (authorized) {
                val uuidValue = securePrefs.getString("UUID", "").orEmpty()
                val tokenValue = securePrefs.getString("token", "").orEmpty()
                appendQueryParameter("_t", tokenValue)
                appendQueryParameter("uuid", uuidValue)
            }
        }.toString()
        // Final API URL
        return originUrl
    }
}
