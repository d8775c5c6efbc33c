package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.ext.resumeUnit
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetPushNotificationTriggerSettingByGroupChatCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, response: JsonObject): Any {
        // Any status but Success means failure. Success carries no data, only Unit, and the
        // continuation is resumed once per call.
        if (status.isNotSuccess) {
            continuation.resumeWithFailure("failed to set group chat push notification setting.".failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
