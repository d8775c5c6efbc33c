/*
 * Resumes a suspended holiday-setting request with a Result built from the network status and the
 * JSON reply.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class SetPushNotificationHolidaySettingCallback(
    val continuation: CancellableContinuation<Result<ApiService.PushNotificationSettingResponse>>,
    val apiService: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // True from isNotSuccess means failure with a fixed message. The continuation is resumed
        // exactly once either way.
        if (status.isNotSuccess) {
            // On failure no field of the reply is read, so only this fixed message reaches the
            // caller.
            continuation.resume(Result.failure(IllegalStateException("Set holiday settings is failure")))
        } else {
            // The shared createPushNotificationSettingResult helper turns the reply into the
            // Result, which is resumed as it is.
            val setting = apiService.createPushNotificationSettingResult(responseJson)
            continuation.resume(setting)
        }
    }
}
