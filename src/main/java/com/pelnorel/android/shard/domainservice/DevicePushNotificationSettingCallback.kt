package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Callback for device push notification setting requests
 */
internal class DevicePushNotificationSettingCallback(
    private val continuation: CancellableContinuation<Result<ApiService.PushNotificationSettingResponse>>,
    private val apiServiceImpl: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true isNotSuccess takes the failure path, and the response body is then not read.
        if (status.isNotSuccess) {
            continuation.resume(
                Result.failure(IllegalStateException("Get mobile push device notification setting is failure"))
            )
        } else {
            // Each invocation resumes the continuation exactly once, on whichever branch runs.
            val result = apiServiceImpl.createPushNotificationSettingResult(responseJson)
            continuation.resume(result)
        }
    }
}
