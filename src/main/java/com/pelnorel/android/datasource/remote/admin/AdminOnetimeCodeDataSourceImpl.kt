/*
 * Requests a one-time code from an admin settings API and delivers it to a coroutine as a Result.
 * generateOnetimeCode suspends and calls post, which gathers the session cookie, user agent,
 * account plan and stored token from the injected providers, builds a form POST and enqueues it on
 * OkHttpClient. The asynchronous callback reduces the HTTP outcome to a Status plus a JSON object,
 * which generateOnetimeCode turns into a success holding the onetimeCode field or a failure.
 */
package com.pelnorel.android.datasource.remote.admin

import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.datasource.remote.common.Status
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.repository.datasource.admin.AdminOnetimeCodeDataSource
import com.pelnorel.android.repository.datasource.admin.OnetimeCode
import com.pelnorel.android.shard.application.admin.AdminApiUrlProviderImpl
import com.pelnorel.android.shard.application.authorization.AuthorizationTokenProviderImpl
import com.pelnorel.android.shard.application.plan.AccountPlanProvider
import com.pelnorel.android.shard.application.plan.AccountPlanProviderImpl
import com.pelnorel.android.shard.network.ApiConfigImpl
import com.pelnorel.android.shard.network.CookieManagerFactoryImpl
import com.pelnorel.android.shard.network.UserAgentProviderImpl
import java.io.IOException
import java.net.HttpCookie
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AdminOnetimeCodeDataSourceImpl(
    private val adminApiUrlProvider: AdminApiUrlProviderImpl,
    private val cookieManagerFactory: CookieManagerFactoryImpl,
    private val authorizationTokenProvider: AuthorizationTokenProviderImpl,
    private val userAgentProvider: UserAgentProviderImpl,
    private val okHttpClient: OkHttpClient,
    private val logger: Logger
) : AdminOnetimeCodeDataSource {

    //region APIs
    private fun post(callback: (Status, JsonObject) -> Unit) {
        // The request cannot be authenticated without the cwssid session cookie, so a missing
        // cookie throws here, before anything is enqueued, and generateOnetimeCode catches it as
        // an IllegalStateException.
        val cookie: HttpCookie = cookieManagerFactory.cookieHelper.getCookieManager().cookieStore.cookies.firstOrNull {
            it.name == "cwssid"
        } ?: throw IllegalStateException("could not create request.")

        val userAgent = (userAgentProvider.apiConfig as ApiConfigImpl).userAgent

        // Reaching isKcw goes through casts to the concrete implementation classes, so these
        // providers must be exactly those types.
        val plan = if (((adminApiUrlProvider.accountPlanProvider as AccountPlanProviderImpl)
                    .getCurrentPlanUseCase as GetCurrentPlanUseCaseImpl)
                    .getCurrentPlan().isKcw
        ) {
            AccountPlanProvider.Plan.KCW
        } else {
            AccountPlanProvider.Plan.ECW
        }

        // The plan only selects the host; the path and the form body are the same for both plans.
        val host: String = when (plan) {
            AccountPlanProvider.Plan.KCW -> "admin-settings.partner.example"
            AccountPlanProvider.Plan.ECW -> "admin-settings.service.example"
        }

        val requestPath = "/onetime-code/generate"
        val request: Request = Request.Builder()
            .header("Cookie", "cwssid=" + cookie.value)
            .header("User-Agent", userAgent)
            // The pelnorel.server setting, when set, takes the scheme, host and port.
            .url(ServerSetting.url("https://$host/api$requestPath"))
            // NOTE: ワンタイムコードは GET ではなく、POST で提供される
            .method("POST", FormBody.Builder().apply {
                // A token missing from secure preferences is still sent, as an empty _t value.
                this.add("_t", authorizationTokenProvider.securePreferences.getString("token", null) ?: "")
            }.build())
            .tag(Any::class.java, requestPath)
            .build()

        // NOTE: Execute
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // An empty or non-object body makes this parse throw, which goes to the catch
                    // below and reports FAILURE even when the status code was 2xx.
                    val responseJson = Json.parseToJsonElement(response.body?.string().orEmpty()).jsonObject

                    when (response.code) {
                        in 200 until 300 -> callback(Status.SUCCESS, responseJson)
                        in 400 until 500 -> {
                            // reads the error code; a non-primitive value ends in the failure path below
                            responseJson["code"]?.jsonPrimitive?.content
                            callback(Status.FAILURE, responseJson)
                        }
                        in 500 until 600 -> callback(Status.FAILURE, emptyJson)
                    }
                } catch (t: Throwable) {
                    // Only parsing and callback errors are logged with report = true; transport
                    // errors in onFailure are logged without it.
                    logger.e("path: $requestPath", t, TAG, report = true)
                    callback(Status.FAILURE, emptyJson)
                }
            }

            // Called for transport-level problems such as an unreachable host, where there is no
            // HTTP status to inspect.
            override fun onFailure(call: Call, e: IOException) {
                logger.e(e.message.orEmpty(), e, TAG)
                callback(Status.FAILURE, emptyJson)
            }
        })
    }
    //endregion

    //region Fetch Token
    override suspend fun generateOnetimeCode(): Result<OnetimeCode> {
        // The coroutine stays suspended until one of the callback paths calls resume.
        return suspendCancellableCoroutine { continuation ->
            try {
                post { status, responseJson ->
                    when (status) {
                        Status.SUCCESS -> {
                            // A success response without onetimeCode throws here inside
                            // onResponse's try, so the catch there calls this callback again with
                            // FAILURE and the caller gets a failure Result.
                            val onetimeCode: String = responseJson["onetimeCode"]?.jsonPrimitive?.content ?: throw NullPointerException()

                            // NOTE: continuation success
                            continuation.resume(Result.success(OnetimeCode(value = onetimeCode)))
                        }
                        else -> {
                            // NOTE: continuation failure
                            val failure = IllegalStateException("could not fetch onetime token (continuation failure).")
                            continuation.resume(Result.failure(failure))
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                // NOTE: continuation failure
                val failure = IllegalStateException("could not fetch onetime token (application is in illegal state).")
                continuation.resume(Result.failure(failure))
            }
        }
    }
    //endregion

    companion object {
        private const val TAG = "AdminOnetimeCodeDataSourceImpl"
        /**
         * A single shared empty object stands in as the response for failures that have no usable
         * JSON body.
         */
        private val emptyJson = JsonObject(emptyMap())
    }
}
