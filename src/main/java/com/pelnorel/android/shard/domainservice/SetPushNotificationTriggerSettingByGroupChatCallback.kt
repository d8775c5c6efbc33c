package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetPushNotificationTriggerSettingByGroupChatCallback(
    val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, response: JsonObject) {
        // True from isNotSuccess means failure. Success carries no data, only Unit, and the
        // continuation is resumed once per call.
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("failed to set group chat push notification setting.")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
