/*
 * Turns one network reply for the mail notification setting into a Result and resumes a waiting
 * coroutine with it. On success, ApiServiceImpl.parseNotifyTerm parses the reply, and its Result
 * is passed on as it is.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class SetMailNotificationSettingCallback(
    val continuation: CancellableContinuation<Result<Boolean>>,
    val apiService: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // True from isNotSuccess means failure. The continuation is resumed exactly once on either
        // path.
        if (status.isNotSuccess) {
            // The reply body is not read on this path, and the message is fixed.
            continuation.resume(Result.failure(IllegalStateException("Send chat setting is failure")))
        } else {
            val setting = apiService.parseNotifyTerm(responseJson)
            continuation.resume(setting)
        }
    }
}
