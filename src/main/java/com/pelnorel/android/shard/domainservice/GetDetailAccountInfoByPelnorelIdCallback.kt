/*
 * Reads the account_dat object from the response and resumes with it decoded as a UserResponse,
 * but only after checking that its aid reads as a Long.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlin.Result
import kotlin.coroutines.resume

class GetDetailAccountInfoByPelnorelIdCallback(
    private val continuation: CancellableContinuation<Result<UserResponse>>,
    private val json: Json
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Fetch profile is failure")))
        } else {
            // Throws if account_dat is missing (!!) or is not a JSON object (jsonObject). It does
            // not resume with a failure.
            val accountJson = obj["account_dat"]!!.jsonObject
            // The content is parsed, so both 123 and "123" pass, while "abc" or 1.5 give null.
            val id = (accountJson["aid"] as? JsonPrimitive)?.longOrNull
            if (id == null) {
                continuation.resume(Result.failure(IllegalStateException("not found aid")))
            } else {
                // The whole account object is decoded, not just aid.
                val userResponse = json.decodeFromString(UserResponse.serializer(), accountJson.toString())
                continuation.resume(Result.success(userResponse))
            }
        }
    }
}
