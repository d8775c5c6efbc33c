package com.pelnorel.android.shard.domainservice

import callbacks.checkStatus
import callbacks.resumeUnit
import com.pelnorel.android.shard.network.Status
import failures.failureFromMessage
import failures.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetPushNotificationTriggerSettingByGroupChatCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, response: JsonObject): Any {
        // True from checkStatus means failure. Success carries no data, only Unit, and the
        // continuation is resumed once per call.
        if (status.checkStatus(response)) {
            continuation.resumeWithFailure("failed to set group chat push notification setting.".failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
