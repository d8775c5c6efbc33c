/*
 * Builds MessageLimitationData from a network reply and resumes the waiting coroutine with it, or
 * with a failure when the status is not a success. Each field is read on its own, and one that is
 * missing or of the wrong JSON kind becomes null or zero instead of failing the whole result.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.account.LastUpdateData
import com.pelnorel.android.repository.datasource.account.MessageLimitationData
import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Callback for message limitation requests
 */
internal class MessageLimitationCallback(
    private val continuation: CancellableContinuation<Result<MessageLimitationData>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("get MessageLimitation is failure")))
        } else {
            // When message_limit_dat is absent or not an object, every LastUpdateData field falls
            // back: both oldest-message values stay null and createTimeStamp is 0.
            val messageLimit = responseJson["message_limit_dat"] as? JsonObject
            val lastUpdate = LastUpdateData(
                oldestBrowsableMessageId = (messageLimit?.get("oldest_browsable_message_id") as? JsonPrimitive)?.content,
                oldestBrowsableMessageCreateTimeStamp = (messageLimit?.get("oldest_browsable_message_create_timestamp") as? JsonPrimitive)?.content,
                createTimeStamp = (messageLimit?.get("create_timestamp") as? JsonPrimitive)?.longOrNull ?: 0L
            )

            // The two limits stay null when missing or not integers, so
            // "browsable_message_count_limit": "abc" gives null, while daysWithoutNotification
            // falls back to 0.
            val value = MessageLimitationData(
                lastUpdate = lastUpdate,
                browsableMessageCountLimit = (responseJson["browsable_message_count_limit"] as? JsonPrimitive)?.intOrNull,
                browsableMessageDayLimit = (responseJson["browsable_message_day_limit"] as? JsonPrimitive)?.intOrNull,
                daysWithoutNotification = (responseJson["days_without_notification"] as? JsonPrimitive)?.longOrNull ?: 0L
            )

            continuation.resume(Result.success(value))
        }
    }
}
