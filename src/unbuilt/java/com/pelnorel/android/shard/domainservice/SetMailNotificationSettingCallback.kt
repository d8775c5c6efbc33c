package com.pelnorel.android.shard.domainservice

import callbacks.checkStatus
import com.pelnorel.android.shard.network.Status
import failures.failureFromMessage
import failures.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class SetMailNotificationSettingCallback(
    val continuation: CancellableContinuation<Any>,
    val apiService: ApiServiceImpl
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, responseJson: JsonObject): Any {
        // True from checkStatus means failure. The continuation is resumed exactly once on either
        // path.
        if (status.checkStatus(responseJson)) {
            continuation.resumeWithFailure("Send chat setting is failure".failureFromMessage())
        } else {
            // parseNotifyTerm is resolved in ApiServiceImpl's scope, so it needs apiService as a
            // receiver.
            val setting = apiService.run {
                responseJson.parseNotifyTerm()
            }
            continuation.resume(setting)
        }
        return Unit
    }
}
