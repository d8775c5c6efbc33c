/*
 * Resumes a waiting coroutine with the FTUX status from a network reply; a status that is not a
 * success gives a failure Result.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.ftux.FtuxStatusResponse
import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Callback for FTUX status requests
 */
internal class FtuxStatusCallback(
    private val continuation: CancellableContinuation<Result<FtuxStatusResponse>>,
    private val apiServiceImpl: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Cannot read getFtuxStatus")))
        } else {
            // The parsed object is written back to text and decoded with ApiServiceImpl's Json
            // instance; a body not matching FtuxStatusResponse makes decodeFromString throw before
            // resume is reached.
            val value = apiServiceImpl.json.decodeFromString(FtuxStatusResponse.serializer(), responseJson.toString())
            continuation.resume(Result.success(value))
        }
    }
}
