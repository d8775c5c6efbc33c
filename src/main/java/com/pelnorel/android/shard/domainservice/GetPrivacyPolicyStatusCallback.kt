/*
 * Completes a suspended privacy-policy status request. On Success it builds a
 * PrivacyPolicyStatusResponse from two string fields of the response. Any other status resumes the
 * continuation with an IllegalStateException.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyStatusResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlin.Result
import kotlin.coroutines.resume

internal class GetPrivacyPolicyStatusCallback(
    private val continuation: CancellableContinuation<Result<PrivacyPolicyStatusResponse>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        val isFailure = status != Status.Success
        // invoke returns Unit, so returning the if expression only ends the method after whichever
        // branch resumes the continuation.
        return if (!isFailure) {
            val result =
                PrivacyPolicyStatusResponse(
                    responseJson["latest_privacy_policy_version"]?.jsonPrimitive?.contentOrNull ?: throw NullPointerException(),
                    responseJson["confirmed_privacy_policy"]?.jsonPrimitive?.contentOrNull ?: throw NullPointerException()
                )
            continuation.resume(Result.success(result))
        } else {
            val exception = IllegalStateException("Get privacy policy status is failure")
            continuation.resume(Result.failure(exception))
        }
    }
}
