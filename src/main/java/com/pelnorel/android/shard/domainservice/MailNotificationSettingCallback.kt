/*
 * Resumes a waiting coroutine with a Boolean mail notification setting. On a successful status the
 * reply is handed to ApiServiceImpl.parseNotifyTerm, and the Result it returns is passed on as is,
 * so a failure it reports reaches the caller unchanged.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import java.io.Serializable
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Callback for mail notification setting requests
 */
internal class MailNotificationSettingCallback(
    private val continuation: CancellableContinuation<Result<Boolean>>,
    private val apiServiceImpl: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Get setting is failure")))
        } else {
            val serializable = apiServiceImpl.parseNotifyTerm(responseJson)
            continuation.resume(serializable)
        }
    }
}
