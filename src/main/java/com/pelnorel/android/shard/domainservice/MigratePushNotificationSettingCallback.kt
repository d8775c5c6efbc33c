/*
 * Completes a suspended push-notification migration with the setting the server sends back, parsed
 * against the device's default time zone.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import java.time.ZoneId
import kotlin.coroutines.resume

class MigratePushNotificationSettingCallback(
    private val continuation: CancellableContinuation<Result<PushNotificationSetting>>,
    private val setting: PushNotificationSetting
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Migrate mobile push device notification is failure")))
        } else {
            // runCatching turns a parse error into a failed Result, so the continuation is resumed
            // on both paths instead of the exception leaving invoke.
            runCatching { PushNotificationSetting.fromJson(responseJson, ZoneId.systemDefault()) }
                .onSuccess { continuation.resume(Result.success(it)) }
                .onFailure { continuation.resume(Result.failure(it)) }
        }
    }
}
