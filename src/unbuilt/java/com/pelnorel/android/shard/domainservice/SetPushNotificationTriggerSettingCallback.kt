package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class SetPushNotificationTriggerSettingCallback(
    val continuation: CancellableContinuation<Any>,
    val apiService: ApiServiceImpl
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, responseJson: JsonObject): Any {
        // Any status but Success means failure with a fixed message. The continuation is resumed
        // exactly once either way.
        if (status.isNotSuccess) {
            continuation.resumeWithFailure("Set mobile push device notification setting is failure".failureFromMessage())
        } else {
            // createPushNotificationSettingResult is resolved in ApiServiceImpl's scope, hence the
            // apiService receiver.
            val setting = apiService.run {
                responseJson.createPushNotificationSettingResult()
            }
            continuation.resume(setting)
        }
        return Unit
    }
}
