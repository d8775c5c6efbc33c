package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class SetMailNotificationSettingCallback(
    val continuation: CancellableContinuation<Any>,
    val apiService: ApiServiceImpl
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, responseJson: JsonObject): Any {
        // Any status but Success means failure. The continuation is resumed exactly once on either
        // path.
        if (status.isNotSuccess) {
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
