package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.setting.pushnotification.PushNotificationSettingResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

class PushNotificationSettingCallback(
    private val continuation: CancellableContinuation<Result<PushNotificationSettingResponse>>,
    private val apiService: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    /**
     * Resumes the continuation once, with either a failure or the decoded settings.
     */
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Get mobile push device notification setting is failure")))
            return
        }

        // Re-encodes the object as text so apiService.json decodes it with its own configuration.
        // A mismatched shape resumes the continuation with a failure.
        continuation.resume(runCatching { apiService.json.decodeFromString(PushNotificationSettingResponse.serializer(), responseJson.toString()) })
    }
}
