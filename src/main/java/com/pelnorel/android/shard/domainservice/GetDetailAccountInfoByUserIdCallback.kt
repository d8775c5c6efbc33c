/*
 * On success it decodes the account_dat object into a UserResponse. Unlike the lookup by
 * PelnorelId, it does not check aid first.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.Result
import kotlin.coroutines.resume

class GetDetailAccountInfoByUserIdCallback(
    private val continuation: CancellableContinuation<Result<UserResponse>>,
    private val json: Json
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Fetch profile is failure")))
        } else {
            // A missing account_dat or a non-object value throws here instead of resuming with a
            // failure.
            val accountJson = obj["account_dat"]!!.jsonObject
            val userResponse = json.decodeFromString(UserResponse.serializer(), accountJson.toString())
            continuation.resume(Result.success(userResponse))
        }
    }
}
