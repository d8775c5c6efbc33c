/*
 * Completes a suspended my-tasks request. On success it reads the response's batch array and
 * builds a MyTaskResponse from three lists, each made by ApiServiceImpl.parseTaskList with the
 * values 0, 1 and 2. A missing or non-array batch and any non-Success status both resume the
 * continuation with an IllegalStateException.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.task.MyTaskResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlin.Result
import kotlin.coroutines.resume

internal class GetMyTasksCallback(
    private val continuation: CancellableContinuation<Result<MyTaskResponse>>,
    private val apiService: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        val isSucceed = status == Status.Success
        if (isSucceed) {
            val batch =
                (responseJson["batch"] as? JsonArray) ?: run {
                    val e = IllegalStateException("Results is null")
                    continuation.resume(Result.failure(e))
                    return
                }
            val task =
                MyTaskResponse(
                    apiService.parseTaskList(batch, 0),
                    apiService.parseTaskList(batch, 1),
                    apiService.parseTaskList(batch, 2)
                )
            continuation.resume(Result.success(task))
        } else {
            val e = IllegalStateException("Get my tasks is failure")
            continuation.resume(Result.failure(e))
        }
    }
}
