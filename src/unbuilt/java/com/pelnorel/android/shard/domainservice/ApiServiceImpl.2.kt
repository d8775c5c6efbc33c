package com.pelnorel.android.shard.domainservice

import android.content.Context
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIClientImpl
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each method turns one callback-style request into a suspend call. All of them cast api to
 * CwAPIImpl, so any other CwAPI implementation fails with ClassCastException.
 */
class ApiServiceImpl(
    private val context: Context,
    private val api: CwAPI,
    private val chatDataSource: ChatDataSource,
    private val chatMapper: ChatMapper
) : ApiService {
    override suspend fun sendFtuxContactInviteRequest(contacts: List<String>): Result<JsonObject> {
        // The coroutine resumes once, with whatever Result the callback delivers. No cancellation
        // handler is registered, so cancelling the caller does not stop the request.
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            // The list is sent as-is. An empty list still produces a request.
            params.put("emails", contacts)
            (api as CwAPIImpl).cwApiClient.request("send_ftux_contact_invite", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun existLinkInvitation(linkName: String): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("link_name", linkName)
            (api as CwAPIImpl).cwApiClient.request("check_chat_link_name", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun sendFtuxSurveyQuestion(answers: ArrayList<Answer>): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            val answerMaps = answers.map {
                mapOf(
                    "question_key" to it.questionKey,
                    "answer_key" to it.answerKey
                )
            }
            val params = CwAPIParams<String, Any?>(1)
            params.put("answers", answerMaps)
            (api as CwAPIImpl).cwApiClient.request("send_ftux_survey_question", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun fetchPelnorelLive(liveId: String, isGuest: Boolean): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("live_id", liveId)
            params.put("v", "ag")
            (api as CwAPIImpl).cwApiClient.request("check_joinable_live", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun setMailNotificationSetting(isOn: Boolean): Result<JsonObject> {
        val params = CwAPIParams<String, Any?>(1)
        // On maps to "24" and off to "0". Both are sent as strings, nested under "data" rather
        // than as top-level parameters.
        val term = if (isOn) "24" else "0"
        params.put("data", mapOf("ai_notify_term" to term))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).cwApiClient.request("send_chat_setting", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun fetchPelnorelLiveLimit(roomId: Long, start: CwLiveStart): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            // Only the live id is taken from start.
            params.put("live_id", start.liveId)
            (api as CwAPIImpl).cwApiClient.request("get_max_live_video_num", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun setProfileAvatar(scope: Profile.Scope, file: File): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Uploading needs the concrete client type, so both casts must hold. A failed cast
                // is not caught here, because the catch only handles IOException.
                val client = (api as CwAPIImpl).cwApiClient as CwAPIClientImpl
                client.uploadImage("edit_profile_avatar_image", file, scope) { result ->
                    continuation.resume(result)
                }
            } catch (e: IOException) {
                // A file that cannot be read is reported as a failed result
                continuation.resume(Result.failure(e))
            }
        }
    }

    override suspend fun finishFtux(): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).cwApiClient.request("finish_ftux", null) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun setProfileCover(scope: Profile.Scope, file: File): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            try {
                val client = (api as CwAPIImpl).cwApiClient as CwAPIClientImpl
                client.uploadImage("edit_profile_cover_image", file, scope) { result ->
                    continuation.resume(result)
                }
            } catch (e: IOException) {
                // A file that cannot be read is reported as a failed result
                continuation.resume(Result.failure(e))
            }
        }
    }

    override suspend fun generatePelnorelId(): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).cwApiClient.request("generate_pelnorel_id", null) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun setPushNotificationDisplaySetting(deviceId: String, isOn: Boolean): Result<JsonObject> {
        // Capacity 2 matches the two keys. "enabled" is sent as a Boolean, unlike the string value
        // used by setMailNotificationSetting.
        val params = CwAPIParams<String, Any?>(2)
        params.put("device_id", deviceId)
        params.put("enabled", isOn)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).cwApiClient.request("set_mobile_push_device_message_display_setting", params) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun getContactSuggest(): Result<JsonObject> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).cwApiClient.request("get_ftux_contact_suggest", null) { result ->
                continuation.resume(result)
            }
        }
    }
}
